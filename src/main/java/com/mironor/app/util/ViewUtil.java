/*
 * Static helpers for navigation, compound drawables, the keyboard, overlays and two remaining-day
 * text setters. The navigation helpers build intents with AppUtil.newActivityIntent and start them
 * from the given context.
 */
package com.mironor.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.ui.activity.MainActivity;

public class ViewUtil {

    /** Back to MainActivity, closing the screens above it. */
    public static void backToMain(Context context) {
        Intent intent = AppUtil.newActivityIntent(context, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking a
        // new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** Back to MainActivity on the given tab. */
    public static void jumpToTab(Context context, int tabIndex) {
        Intent intent = AppUtil.newActivityIntent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tab index travels as the "tab_index" extra.
        intent.putExtra("tab_index", tabIndex);
        context.startActivity(intent);
    }

    public static void goBack(Activity activity) {
        activity.onBackPressed();
    }

    public static void exitApp() {
        App.getInstance().exit();
    }

    public static void openActivity(Context context, Class<? extends Activity> cls) {
        context.startActivity(AppUtil.newActivityIntent(context, cls));
    }

    /**
     * Opens an app scheme link on the app's own screen it names, as the manifest names its
     * activities (wklc://AssetActivity opens ui.activity.AssetActivity); nothing when none does.
     */
    public static void openScheme(Context context, String url) {
        Uri uri = Uri.parse(url);
        // The host becomes the simple class name under the package's ui.activity, and the whole
        // URI stays on the intent as its data.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setClassName(context, context.getPackageName() + ".ui.activity." + uri.getHost());
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checked first so startActivity is never called for a class that is not declared, which
        // would throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void setDrawableLeft(TextView textView, int res) {
        // A res of 0 or less passes null, which removes the left drawable.
        setDrawableLeft(textView, res > 0 ? textView.getResources().getDrawable(res) : null);
    }

    public static void setDrawableLeft(TextView textView, Drawable drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to its
        // intrinsic size; the other sides are kept from the current array, ordered left, top,
        // right, bottom.
        setBounds(drawable);
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    public static void setDrawableRight(TextView textView, int res) {
        setDrawableRight(textView, res > 0 ? textView.getResources().getDrawable(res) : null);
    }

    public static void setDrawableRight(TextView textView, Drawable drawable) {
        Drawable[] drawables = textView.getCompoundDrawables();
        setBounds(drawable);
        textView.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
    }

    private static void setBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void setColoredText(TextView textView, int color, CharSequence text) {
        textView.setTextColor(color);
        textView.setText(text);
    }

    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void showKeyboard(Context context, EditText editText) {
        // Focus comes first, since showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Drops the image so its bitmap can be freed. */
    public static void releaseImage(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    /** The overlay takes every touch, so the screen below it cannot be used. */
    public static void prepareOverlay(View overlay) {
        overlay.setClickable(true);
    }

    /** Keeps the overlay, once added, above the activity's other views. */
    public static void adjustOverlay(Activity activity, View overlay) {
        overlay.bringToFront();
    }

    /** 剩余天数 */
    public static void showRestDay(String restDay, TextView textView) {
        // Null or empty restDay clears the view rather than showing the label with no number.
        textView.setText(TextUtils.isEmpty(restDay) ? "" : "剩余" + restDay + "天");
    }

    /** Adds the working days left to the status text already in the view. */
    public static void applyRestWorkDay(String restWorkDay, TextView textView) {
        if (!TextUtils.isEmpty(restWorkDay)) {
            // Appends, so call it after the status text is set; each call adds another suffix.
            textView.append("（" + restWorkDay + "个工作日）");
        }
    }
}
