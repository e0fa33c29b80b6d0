/*
 * Calls three MPIO operation classes on path mp2-1, one setter each, and compares the logged
 * inputs in call order. A second test expects building the path list operation on dp3-1 to throw.
 */
package vrts.dmpprov.interfaces.methods;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import vrts.dmpprov.extension.dialogs.ConsoleTestBase;

/** The MPIO operations: what their setters put into the input the provider receives. */
public class MpioMethodsTest extends ConsoleTestBase {
	@Test
	public void eachSetterPutsItsValueIntoTheInput() throws Exception {
		MethodMpioReset reset = new MethodMpioReset(object("mp2-1"));
		reset.setPrimarypath("true");
		reset.callDispatch();
		MethodMpioDevtypechange devtype = new MethodMpioDevtypechange(object("mp2-1"));
		devtype.setDevicetype(3);
		devtype.callDispatch();
		MethodMpioArraytypechange arraytype = new MethodMpioArraytypechange(object("mp2-1"));
		arraytype.setScsiReservationType(1);
		arraytype.callDispatch();
		// Each setter's value ends up in its operation: Primarypath=true after the reset's scope,
		// devicetype 3 as Loadbalancepolicy=3, and ScsiReservationType=1 after a policy input with
		// Entitycontrolsetting=2.
		assertEquals(Arrays.asList("disk2-path1" + MPIO + "7 Entitycontrolsetting=1 Primarypath=true",
				"disk2-path1" + MPIO + "1 Loadbalancepolicy=3 Entitycontrolsetting=1",
				"disk2-path1" + MPIO + "1 Loadbalancepolicy=0 Numberpaths=0 Mpiopathids=[] Pathweights=[] Blockshift=0 "
						+ "Activestates=[] Entitycontrolsetting=2 ScsiReservationType=1"), log());
	}

	/**
	 * Any Exception from the constructor passes the test.
	 */
	@Test(expected = Exception.class)
	public void thePathListIsNotBuiltForAnObjectWithoutTheMpioInterface() throws Exception {
		new MethodMpioGetPathlist(object("dp3-1"));
	}
}
