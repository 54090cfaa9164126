/*
 * Subclasses Glide's request options so that chained calls keep the GlideRequestOptions type: most
 * overrides forward to the superclass and cast the result. h and clone are the exceptions.
 * applyOptions merges another set of options into this one, which GlideRequestManager.r uses to
 * convert plain options.
 */
package ads.splash;

import android.content.res.Resources;

public final class GlideRequestOptions extends x1.g {

    /**
     * Merges the given options into this instance through the inherited a and returns the result
     * cast to this type; r calls it on a new, empty instance.
     */
    public GlideRequestOptions applyOptions(x1.g options) {
        return (GlideRequestOptions) super.a(options);
    }

    /**
     * h skips the superclass and only sets the inherited flag w, returning this same object.
     */
    @Override
    public x1.a_2 h() {
        w = true;
        return this;
    }

    @Override
    public x1.a_2 a(x1.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public x1.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public x1.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public x1.a_2 d(Class clazz) {
        return (GlideRequestOptions) super.d(clazz);
    }

    @Override
    public x1.a_2 e(i1.k_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public x1.a_2 f(p1.o_2 downsampleStrategy) {
        return (GlideRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public x1.a_2 i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    public x1.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public x1.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public x1.a_2 m(int sizeX, int sizeY) {
        return (GlideRequestOptions) super.m(sizeX, sizeY);
    }

    @Override
    public x1.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public x1.a_2 q(g1.f_2 key, Object value) {
        return (GlideRequestOptions) super.q(key, value);
    }

    @Override
    public x1.a_2 r(g1.e_2 signature) {
        return (GlideRequestOptions) super.r(signature);
    }

    @Override
    public x1.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    public x1.a_2 t(Resources.Theme theme) {
        return (GlideRequestOptions) super.t(theme);
    }

    @Override
    public x1.a_2 w() {
        return (GlideRequestOptions) super.w();
    }

    /**
     * clone returns c_5's result rather than calling super.clone.
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_5();
    }
}
