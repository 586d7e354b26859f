/*
 * Stand-in for MagicIndicator's IPagerTitleView, which no registry here serves: a title view the
 * navigator tells when it becomes selected or deselected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /**
     * The library's interface also declares onEnter and onLeave.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
