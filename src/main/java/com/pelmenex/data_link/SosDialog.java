package com.pelmenex.data_link;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.pelmenex.healthy.R;

/**
 * Shows an SOS or fall alarm received from another user: title, location "lat, lon" and sender.
 */
public class SosDialog extends Dialog {

    /**
     * Called when the close button is tapped.
     */
    public interface OnButtonListener {
        void onCancelListener(SosDialog dialog);
    }

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvPerson;
    private OnButtonListener onButtonListener;

    public SosDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.data_link_dialog_sos);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvPerson = findViewById(R.id.tv_person);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (onButtonListener != null) {
                onButtonListener.onCancelListener(this);
            }
        });
    }

    public SosDialog setOnCancelClickListener(OnButtonListener listener) {
        this.onButtonListener = listener;
        return this;
    }

    /** Sets the title line in the layout (the window has no title bar). */
    public SosDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /** Shows the location as "lat, lon", e.g. "22.5, 114.1". */
    public SosDialog setMessage(double lon, double lat) {
        tvMessage.setText(lat + ", " + lon);
        return this;
    }

    public SosDialog setPersonMessage(String message) {
        tvPerson.setText(message);
        return this;
    }
}
