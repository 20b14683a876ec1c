// Stand-in for the B4A runtime's B4XViewWrapper and its XUI, written from intro.java's calls only.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/** Any view. Its place and size are those it was added with, so they are known before a layout pass. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private static final WeakHashMap<View, ValueAnimator> layoutAnimations = new WeakHashMap<View, ValueAnimator>();

    private View view() {
        return (View) getObject();
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) view().getLayoutParams();
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    public void BringToFront() {
        view().bringToFront();
    }

    public int getTop() {
        return params().top;
    }

    public int getWidth() {
        return params().width;
    }

    public int getHeight() {
        return params().height;
    }

    public void setLeft(int left) {
        stopLayoutAnimation();
        params().left = left;
        view().requestLayout();
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void setAlpha(float alpha) {
        view().setAlpha(alpha);
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) view()).setImageBitmap(bitmap);
    }

    /** A fill with rounded corners and a border. */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setStroke(borderWidth, borderColor);
        background.setCornerRadius(cornerRadius);
        view().setBackground(background);
    }

    /** Moves and sizes the view over the given milliseconds, ending at the target. */
    public void SetLayoutAnimated(int milliseconds, final int left, final int top, final int width, final int height) {
        stopLayoutAnimation();
        final View v = view();
        final BALayout.LayoutParams lp = params();
        final int left0 = lp.left, top0 = lp.top, width0 = lp.width, height0 = lp.height;
        ValueAnimator animation = ValueAnimator.ofFloat(0, 1).setDuration(milliseconds);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                lp.left = left0 + Math.round((left - left0) * f);
                lp.top = top0 + Math.round((top - top0) * f);
                lp.width = width0 + Math.round((width - width0) * f);
                lp.height = height0 + Math.round((height - height0) * f);
                v.requestLayout();
            }
        });
        layoutAnimations.put(v, animation);
        animation.start();
    }

    private void stopLayoutAnimation() {
        ValueAnimator running = layoutAnimations.remove(view());
        if (running != null)
            running.cancel();
    }

    public void SetAlphaAnimated(int milliseconds, float alpha) {
        view().animate().alpha(alpha).setDuration(milliseconds);
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        /** Loads the bitmap from the folder (or the assets), scaled to fit the given size. */
        public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio)
                throws IOException {
            Bitmap bitmap;
            try (InputStream in = Common.File.openInput(dir, fileName)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            float scaleX = (float) width / bitmap.getWidth(), scaleY = (float) height / bitmap.getHeight();
            if (keepAspectRatio)
                scaleX = scaleY = Math.min(scaleX, scaleY);
            return (B4XBitmapWrapper) ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scaleX), Math.round(bitmap.getHeight() * scaleY), true));
        }
    }
}
