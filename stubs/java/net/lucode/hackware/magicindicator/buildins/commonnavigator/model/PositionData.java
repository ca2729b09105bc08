// Stand-in for MagicIndicator's PositionData (library not served on Maven Central): where one
// title sits in the navigator, and where its text sits, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
}
