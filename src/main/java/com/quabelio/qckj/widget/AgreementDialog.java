/*
 * Shows a modal dialog asking the user to accept the user agreement and privacy policy. The
 * constructor captures the default display. builder() inflates the layout, wires both buttons and
 * fills the linked text; show() and dismiss() do nothing until builder() has created the dialog.
 * setOnAgreeListener must be called before either button is tapped, since both click handlers call
 * the listener directly. The two links open protocol pages through RouterUtil by type number.
 */
package com.quabelio.qckj.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.ext.RouterUtil;
import com.common.utils.SysUtils;
import com.quabelio.qckj.R;

public class AgreementDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout ll_content;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    private Display display;

    /**
     * The display is kept so that builder() can size the dialog to a share of its width.
     */
    public AgreementDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public AgreementDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_agreement, null);

        // 获取自定义Dialog布局中的控件
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed. Cancel reports false and OK reports true.
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            onAgreeListener.onAgree(false);
        });
        tv_ok.setOnClickListener(v -> {
            dismiss();
            onAgreeListener.onAgree(true);
        });
        setContent(tv_content);

        // Back presses and outside taps cannot close it, so the only exits are the two buttons,
        // and each always reports a choice.
        dialog.setCancelable(false);
        // 调整dialog背景大小
        ll_content.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Each link span carries a type number that is passed unchanged to RouterUtil.skipProtocol.
     * Here 2 is used for the user agreement and 3 for the privacy policy.
     */
    class Clickable extends ClickableSpan {
        int type;

        Clickable(int type){
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            RouterUtil.INSTANCE.skipProtocol(context,type);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Uses the paint's link color and removes the underline that ClickableSpan draws by
            // default.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }


    void setContent(TextView tvContent){
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString str1 = new SpannableString("《用户协议》");
        // The color span and the clickable span cover the same range, from 0 to the title's
        // length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the
        // link.
        str1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),0,str1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str1.setSpan(new Clickable(2), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(str1);


        builder.append("和");
        SpannableString str2 = new SpannableString("《隐私政策》");
        str2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),0,str2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str2.setSpan(new Clickable(3), 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(str2);

        SpannableStringBuilder tBuilder = new SpannableStringBuilder();
        // The app name is read from SysUtils at runtime, and the linked titles are placed between
        // this greeting and the permission list.
        tBuilder.append("欢迎使用"+SysUtils.getAppName()+"App，请您务必审慎阅读、充分理解");
        tBuilder.append(builder);
        tBuilder.append("各条款，为了能更好的为您提供我们的服务，我们可能会向您申请相关权限如：\n" +
                "存储权限：以缓存图片等；\n" +
                "设备信息：仅用于内容分享及消息推送功能的正常使用；\n" +
                "位置权限：仅用于向您提供一些个性化服务；\n" +
                "\n" +
                "您可在“设置”中查看、变更、删除个人信息并管理您的授权。你可以阅读“用户协议”和“隐私政策”了解其它信息及详细内容。如您同意，请点击“我同意”按钮并开始接受我们的服务。");

        tvContent.setText(tBuilder);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans, so
        // the links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }



    public void show() {
        // Calls made before builder() are ignored, because dialog is still null.
        if(dialog!=null){
            dialog.show();
        }
    }
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener l) {
        onAgreeListener = l;
    }
    public interface OnAgreeListener {
        void onAgree(boolean b);
    }
}
