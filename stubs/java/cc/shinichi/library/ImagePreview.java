// Stand-in for BigImageViewPager's ImagePreview (not served): shows one image full screen.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    private boolean h;
    private boolean i;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview H(boolean h) {
        this.h = h;
        return this;
    }

    public ImagePreview I(boolean i) {
        this.i = i;
        return this;
    }

    /**
     * Opens a black screen with the single image loaded into a plain ImageView by Glide, unlike
     * BigImageViewPager, whose preview pages through images and zooms them.
     */
    public void start() {
        context.startActivity(new Intent(context, PreviewActivity.class).putExtra(PreviewActivity.IMAGE, image));
    }

    /** The full-screen image; back closes it. */
    public static class PreviewActivity extends Activity {
        public static final String IMAGE = "image";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImageView view = new ImageView(this);
            view.setBackgroundColor(0xFF000000);
            setContentView(view);
            Glide.with(this).load(getIntent().getStringExtra(IMAGE)).into(view);
        }
    }
}
