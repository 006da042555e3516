/*
 * One row of the help list: it holds the article code, its title looked up from
 * GlobalZendeskArticle, a URL built from the code by UserTextUtils, and the controller that
 * created it.
 */
package belmevo.app.ui.user.help;

import android.databinding.ObservableField;

import belmevo.app.resource2.GlobalZendeskArticle;
import belmevo.app.ui.user.UserTextUtils;

public class HelpItem {
	public ObservableField<String> title = new ObservableField<>();
	public HelpController controller;

	public String code;
	public String label;

    public HelpItem(HelpController controller, String code) {
		this.controller = controller;
		this.code = code;
        // Set once here; because title is observable, a bound layout shows it without further
        // calls.
        title.set(GlobalZendeskArticle.title.lookupValue(code));
		label = UserTextUtils.buildHelpUrl(code);
	}
}
