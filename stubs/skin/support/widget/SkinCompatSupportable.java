// Stand-in for skin-support (skin.support, not served here): only the members this app calls.
package skin.support.widget;

/** A view that re-reads its resources through the current skin. */
public interface SkinCompatSupportable {
    void applySkin();
}
