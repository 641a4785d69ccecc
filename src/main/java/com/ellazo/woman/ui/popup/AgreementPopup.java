/*
 * Builds a popup whose content is a single text view showing the registration agreement tip,
 * framed by an ArrowDrawable background whose arrow sits on the top edge near the left. All setup
 * happens in the Builder constructor, which sets the content view before the drawable is applied
 * to it.
 */
package com.ellazo.woman.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ellazo.base.BasePopupWindow;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.ArrowDrawable;
import com.hjq.shape.view.ShapeTextView;

public class AgreementPopup {

    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        public Builder(Context context) {
            super(context);

            ShapeTextView contentView = new ShapeTextView(context);
            // Wrap-content sizing makes the popup fit the tip text, so the arrow background is
            // sized to the text.
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(contentView);
            contentView.setText(context.getString(R.string.reg_agreement_tip));

            new ArrowDrawable.Builder(context)
                    // 设置箭头方向
                    .setArrowOrientation(Gravity.TOP)
                    // 设置箭头位置
                    .setArrowGravity(Gravity.LEFT)
                    // 设置阴影大小
                    .setShadowSize((int) getResources().getDimension(R.dimen.dp_10))
                    // 设置背景色
                    .setBackgroundColor(0x7f000000)
                    .apply(contentView);
        }
    }
}
