package com.elvolor.reecosys.views;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.utils.AppUtils;

public class SnackbarHelper {

    /**
     * The app's snackbar look: dark background, white text in the regular typeface, room for the
     * longer messages.
     */
    public static void configSnackbar(Context context, Snackbar snackbar) {
        View view = snackbar.getView();
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_snackbar));
        TextView text = view.findViewById(R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        text.setTypeface(AppUtils.getTypefaceRegular(context));
        text.setMaxLines(4);
    }
}
