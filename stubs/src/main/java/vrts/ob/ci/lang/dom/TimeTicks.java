package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's time value in ticks. */
public class TimeTicks {
	private final long ticks;

	public TimeTicks(String ticks) {
		this.ticks = Long.parseLong(ticks.trim());
	}

	public String toString() {
		return Long.toString(ticks);
	}
}
