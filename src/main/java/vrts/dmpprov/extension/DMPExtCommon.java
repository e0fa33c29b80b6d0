package vrts.dmpprov.extension;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vrts.common.preferences.VHashMap;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.I18N;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.ob.common.i18n.I18NUtility;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.extension.CommonAdapter;
import vrts.ob.gui.help.VRTSHelp;
import vrts.ob.gui.utils.XErrorHelper;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.resource.VLocalizedResource;
import vrts.vxvm.util.VxVmLibCommon;

/**
 *
 * Defines global variables and data structures for the DMP extension
 *
 */
public class DMPExtCommon extends CommonAdapter {
	/**
	 * These statics are assigned in DMPEntryPoint.init and are null until then.
	 */
	protected static Locale locale;

	public static VLocalizedResource resource;

	private static String helpId;

	protected static VHashMap vup;

	public static void cleanup() {
		helpId = null;
	}

	/**
	 * Both showDocument overloads do nothing while helpId is null, including after cleanup.
	 * Otherwise the given id is appended to helpId.
	 */
	public static void showDocument(String helpId1) {
		if (helpId != null) {
			VRTSHelp.showDocument(helpId + helpId1);
		}
	}

	public static void showDocument(String helpId1, JDialog dialog) {
		if (helpId != null) {
			VRTSHelp.showDocument(helpId + helpId1, dialog);
		}
	}

	/**
	 * Returns localized dialog title
	 *
	 * @param key
	 *            The key in the resources whose value is the title
	 * @param mbr
	 *            The object whose host name is used in the title
	 */
	public static String getLocalizedDialogTitle(String key, IData mbr) {
		// DIALOG_TITLE_BASE is a MessageFormat pattern with {0} as the host name and {1} as the
		// heading. For example, "{0} - {1}" with host "srv1" and heading "Array Settings" gives
		// "srv1 - Array Settings".
		String titleBase = resource.getText("DIALOG_TITLE_BASE");
		String heading = resource.getText(key);
		String hostname = getHostName(mbr);
		return MessageFormat.format(titleBase, new Object[] { hostname,
				heading });
	}

	public static String getHostName(IData mbr) {
		return VxVmLibCommon.getHostName(mbr);
	}

	/**
	 * Translates a result code into localized message
	 *
	 * @param resultCode
	 * @return Localized eqivalent for the resource code
	 */
	public static String getMessageForResult(IData mbr, Uint32 resultCode) {
		// The code's decimal string is the lookup key, resolved for the current locale and skin.
		return I18NUtility.lookup(resultCode.toString(), mbr,
				Environment.getCurrentLocale(), Environment
						.getCurrentSkinObject().getName());
	}

	/**
	 * Translates the result from a response into a localized result code and
	 * return it
	 *
	 * @param response
	 *            The result to be translated
	 * @return The resulting string code, maybe empty
	 */
	public static String getResult(OperationResponse response, IData mbr) {
		// Returns "" when the response, its property set or ReturnDescription is missing, or when
		// reading it throws. The text is looked up by the description's message id.
		I18NFormattedString resultDescription = null;
		if (response != null) {
			PropertySet resps = response.getPropertySet();
			if (resps != null) {
				try {
					Property res = resps.getProperty("ReturnDescription");
					if (res != null) {
						resultDescription = (I18NFormattedString) res
								.getValue();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
		String resultString = "";
		if (resultDescription != null) {
			resultString = I18NUtility.lookup(resultDescription.getMessageId()
					.toString(), mbr, Environment.getCurrentLocale(),
					Environment.getCurrentSkinObject().getName());
		}
		return resultString;
	}

	/**
	 * Checks for task response error is present or not
	 *
	 * @param mbr
	 *            The object the task was run on
	 * @param exception
	 *            The exception of the task, may be null
	 * @param props
	 *            The properties returned by the task
	 * @return boolean value indicating Task failure or success
	 */
	public static boolean handleTaskError(IData mbr,
			XError exception, PropertySet props) {

		// Failure is true when a Result property is present and nonzero. An exception or output
		// alone does not set it, unless props is null: then the exception is shown and true is
		// returned.
		boolean failure = false;

		// Did the Operation fail
		if (props != null) {

			String failureResult = "";
			// look up results property
			Property resProp = props.getProperty("Result");
			Uint32 resultCode = null;
			if (resProp != null) {
				resultCode = (Uint32) resProp.getValue();
				if (resultCode.longValue() != 0) {
					failure = true;
					failureResult = DMPExtCommon.getMessageForResult(mbr,
							resultCode);
				}
			}

			String failureException = "";
			// look up exception result
			resProp = props.getProperty("exception");
			if (resProp != null) {
				I18N ex = (I18N) resProp.getValue();
				// get the message string for this exception
				failureException = ex.getMessageString();
			}

			// look up stdout
			resProp = props.getProperty("outputs_w");
			// outputs_w takes precedence over outputs when both are present.
			if (resProp == null) {
				resProp = props.getProperty("outputs");
			}

			StringBuffer failureStdout = new StringBuffer();
			if (resProp != null) {
				Vector outputs = (Vector) resProp.getValue();

				for (int i = 0; i < outputs.size(); i++) {

					// Output lines are joined with no separator added.
					failureStdout.append(outputs.elementAt(i).toString());
				}
			}

			// The message order is exception text, then output, then the result message.
			String errMsg = "";
			if (failureException.length() > 0) {
				errMsg += failureException + "\n";
			}
			if (failureStdout.length() > 0) {
				errMsg += failureStdout;
			}
			if (failureResult.length() > 0) {
				errMsg += failureResult + "\n";
			}

			// A passed XError is always reported, whatever failure is. Without one, a dialog
			// appears only on a nonzero Result with a non-empty message.
			if (exception != null) {
				XErrorHelper.processXError(errMsg, exception);
			} else if (failure && errMsg.length() > 0) {
				VOptionPane.showMessageDialog(Environment.getParentFrame(),
						errMsg, resource.getString("ERROR_ID"),
						JOptionPane.ERROR_MESSAGE);
			}
		} else if (exception != null) {
			XErrorHelper.processXError("", exception);
			failure = true;
		}
		return failure;
	}

}
