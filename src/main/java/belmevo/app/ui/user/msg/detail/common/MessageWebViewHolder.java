/*
 * ViewHolder for message detail rows, built on whatever binding the view type's layout inflates.
 * For WebView rows, create turns on JavaScript, swallows long presses and exposes the holder to
 * the page as "App". It also installs a WebViewClient that sends mailto links to a mail app and
 * turns listed URLs into an app intent. When a page finishes, a script passes the body height to
 * resize. resize sets the WebView's height to that value times the display density, so the row
 * grows to fit its content.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.UserConstants;
import belmevo.app.ui.user.binding.MessageDetailWebViewBinding;

/**
 * 为消息详情的适配器提供ViewHolder
 */
public class MessageWebViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps the part of a link before "?" to a target prefix, and the query string is carried over.
     * Only an exact match of that part, trailing slash included, is redirected.
     */
    private static HashMap<String, String> urlRedirects = new HashMap<String, String>() {
        {
            put("https://www.parcel.example/", "parcelapp://detail");
        }
    };

    private ViewDataBinding binding;

    static MessageWebViewHolder create(final Activity activity, LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        final MessageWebViewHolder viewHolder = new MessageWebViewHolder(binding);
        // Other row layouts get no setup here; bind still works for them through setVariable.
        if (binding instanceof MessageDetailWebViewBinding) {
            WebView webView = ((MessageDetailWebViewBinding) binding).webView;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setLongClickable(false);
            // The name "App" must match the script run in onPageFinished; it makes the holder's
            // @JavascriptInterface methods, here resize, callable from the page.
            webView.addJavascriptInterface(viewHolder, "App");
            // Consuming the long press, together with setLongClickable(false), keeps the WebView
            // from starting text selection or a context menu.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A URL with the mailto scheme goes to a mail app, and a toast is shown if
                    // none exists. Returning true stops the WebView from loading it.
                    if ("mailto".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse(url));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.showToast(activity, V6AppStrings.dlgContentNotSupportEmail.getValue());
                        }
                        return true;
                    } else {
                        // For example, "base?a=1" splits into "base" and "a=1". If "base" is a key
                        // in urlRedirects, the intent URI is its target plus "?a=1". A link with
                        // no "?" or with more than one gets a length other than 2 and loads
                        // normally.
                        String[] arr = url.split("\\?");
                        if (arr.length == 2) {
                            String target = urlRedirects.get(arr[0]);
                            if (!TextUtils.isEmpty(target)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target + "?" + arr[1]));
                                // Tags the intent with where it came from, for the activity that
                                // receives it.
                                intent.putExtra("from", "message");
                                activity.startActivity(intent);
                                return true;
                            }
                        }
                    }
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs a script in the loaded page that reads the body height and hands it to
                    // resize through the "App" interface.
                    view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                }

            });
        }
        return viewHolder;
    }

    public MessageWebViewHolder(ViewDataBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public void bind(Object value) {
        // Every row layout is set through the same variable id, so one bind works for every view
        // type. executePendingBindings applies the change now instead of on the next frame.
        binding.setVariable(UserConstants.VALUE_ONE, value);
        binding.executePendingBindings();
    }

    //调整WebView的显示尺寸
    @JavascriptInterface
    public void resize(final float contentHeight) {
        // JavaScript interface methods are called on a thread the WebView owns, not the UI thread,
        // so the view change is handed to BackgroundTaskRunner.post instead of being made here.
        BackgroundTaskRunner.post(new Runnable() {
            @Override
            public void run() {
                if (binding instanceof MessageDetailWebViewBinding) {
                    final WebView webView = ((MessageDetailWebViewBinding) binding).webView;
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // For example, a body height of 500 on a density-2.0 screen gives 1000 pixels;
                    // the cast drops any fraction.
                    params.height = (int) (contentHeight * ResourceHelper.getResources().getDisplayMetrics().density);
                    webView.setLayoutParams(params);
                }
            }
        });

    }
}
