/*
 * Types the builders it returns as GlideRequestBuilder. as constructs one from the inherited d and
 * e fields. k asks as for a Drawable builder. The load overloads and j cast what the superclass
 * returns. r converts any options that are not already GlideRequestOptions before storing them, so
 * the stored options always have the subclass type.
 */
package ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GlideRequestManager extends RequestManager {
    @Override
    public RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public RequestBuilder k() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public RequestBuilder as(Class clazz) {
        return new GlideRequestBuilder(this.d, this, clazz, this.e);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder j() {
        return (GlideRequestBuilder) super.j();
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @Override
    public void r(x1.g options) {
        // Foreign options are copied into a fresh GlideRequestOptions through applyOptions, so
        // overrides such as h apply to them too.
        if (!(options instanceof GlideRequestOptions)) {
            super.r(new GlideRequestOptions().applyOptions(options));
        }else{
            super.r(options);
        }
    }
}
