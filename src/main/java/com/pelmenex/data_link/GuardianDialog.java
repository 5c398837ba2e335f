/*
 * Builds a dialog from the guardian layout, keeps one TextView per vital plus the sender line, and
 * fills each line through a chained setter that also shows or hides it. The close button only
 * forwards to the listener, so the dialog stays open unless the listener dismisses it.
 */
package com.pelmenex.data_link;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmenex.healthy.R;

/**
 * Shows a guardian vitals report received from another user. Each line is hidden while its text
 * is empty.
 */
public class GuardianDialog extends Dialog {

    /**
     * Called when the close button is tapped.
     */
    public interface OnButtonListener {
        void onCancelListener(GuardianDialog dialog);
    }

    private final TextView tvBp;
    private final TextView tvBr;
    private final TextView tvSpo2;
    private final TextView tvHr;
    private final TextView tvAf;
    private final TextView tvPerson;
    private OnButtonListener onButtonListener;

    public GuardianDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.data_link_dialog_guardian);
        tvBp = findViewById(R.id.tv_bp);
        tvBr = findViewById(R.id.tv_br);
        tvSpo2 = findViewById(R.id.tv_spo2);
        tvHr = findViewById(R.id.tv_hr);
        tvAf = findViewById(R.id.tv_af);
        tvPerson = findViewById(R.id.tv_person);
        // The listener is read at tap time, so setOnCancelClickListener may be called after
        // construction; with no listener set, a tap does nothing.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (onButtonListener != null) {
                onButtonListener.onCancelListener(this);
            }
        });
    }

    public GuardianDialog setOnCancelClickListener(OnButtonListener listener) {
        this.onButtonListener = listener;
        return this;
    }

    public GuardianDialog setBpMessage(String message) {
        return setLine(tvBp, message);
    }

    public GuardianDialog setBrMessage(String message) {
        return setLine(tvBr, message);
    }

    public GuardianDialog setSpo2Message(String message) {
        return setLine(tvSpo2, message);
    }

    public GuardianDialog setHrMessage(String message) {
        return setLine(tvHr, message);
    }

    public GuardianDialog setAfMessage(String message) {
        return setLine(tvAf, message);
    }

    public GuardianDialog setPersonMessage(String message) {
        return setLine(tvPerson, message);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both collapse the line with GONE and free its
     * space; a later call with, for example, "72" makes the line visible again.
     */
    private GuardianDialog setLine(TextView line, String message) {
        line.setText(message);
        line.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
