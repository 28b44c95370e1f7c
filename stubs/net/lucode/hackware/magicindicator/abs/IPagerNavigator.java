/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by a registry): called members only. */
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also declares scroll and attach callbacks.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
