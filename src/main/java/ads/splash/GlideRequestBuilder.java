/*
 * Subclasses Glide's RequestBuilder so that chained calls keep this type: nearly every override
 * forwards to the superclass and casts the result to GlideRequestBuilder. Each cast throws
 * ClassCastException if the inherited call returns another type. GlideRequestManager.as creates
 * these builders. Some overrides reroute: a goes to y_4, and both c_5 and clone go to A_4. h calls
 * no superclass method.
 */
package ads.splash;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import sdk.daily.ads.AdManager;

public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    public RequestBuilder F(f1.e_2 drawable) {
        return (GlideRequestBuilder) super.I(drawable);
    }

    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.I(string);
    }

    public RequestBuilder y_4(x1.a_2 options) {
        return (GlideRequestBuilder) super.y_4(options);
    }

    public RequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    public RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    public RequestBuilder D(AdManager.ImageLoadListener listener) {
        return (GlideRequestBuilder) super.D(listener);
    }

    /**
     * Passes all four arguments straight to RequestBuilder; GlideRequestManager.as supplies its
     * own d and e fields along with itself and the requested class.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }

    public RequestBuilder x(x1.f_2 listener) {
        return (GlideRequestBuilder) super.x(listener);
    }

    public RequestBuilder A_4() {
        return (GlideRequestBuilder) super.A_4();
    }

    /**
     * a forwards to y_4 rather than super.a, so both names give the same result for the same
     * options.
     */
    @Override
    public x1.a_2 a(x1.a_2 options) {
        return (GlideRequestBuilder) super.y_4(options);
    }

    @Override
    public x1.a_2 c_5() {
        return (GlideRequestBuilder) super.A_4();
    }

    @Override
    public x1.a_2 d(Class clazz) {
        return (GlideRequestBuilder) super.d(clazz);
    }

    @Override
    public x1.a_2 e(i1.k_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public x1.a_2 f(p1.o_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.f(downsampleStrategy);
    }

    /**
     * Unlike the other overrides, h makes no superclass call: it only sets the inherited flag w
     * and returns this same builder.
     */
    @Override
    public x1.a_2 h() {
        w = true;
        return this;
    }

    @Override
    public x1.a_2 i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public x1.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public x1.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public x1.a_2 m(int sizeX, int sizeY) {
        return (GlideRequestBuilder) super.m(sizeX, sizeY);
    }

    @Override
    public x1.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public x1.a_2 q(g1.f_2 key, Object value) {
        return (GlideRequestBuilder) super.q(key, value);
    }

    @Override
    public x1.a_2 r(g1.e_2 signature) {
        return (GlideRequestBuilder) super.r(signature);
    }

    @Override
    public x1.a_2 s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    public x1.a_2 t(Resources.Theme theme) {
        return (GlideRequestBuilder) super.t(theme);
    }

    @Override
    public x1.a_2 w() {
        return (GlideRequestBuilder) super.w();
    }

    /**
     * clone returns what A_4 yields instead of calling super.clone, so copying follows the same
     * path as c_5.
     */
    @Override
    public Object clone() {
        return (GlideRequestBuilder) super.A_4();
    }
}
