package vrts.onegui.util;

import java.util.Locale;

import javax.swing.JComponent;

/** Stand-in for the console's locale helper: the locale it is given becomes the widgets' default. */
public class I18NUtil {
    public static void setLocale(Locale locale) {
        JComponent.setDefaultLocale(locale);
    }
}
