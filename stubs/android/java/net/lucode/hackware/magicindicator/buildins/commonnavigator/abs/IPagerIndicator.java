/*
 * Stand-in for MagicIndicator's IPagerIndicator, which no registry here serves: the type an
 * adapter returns for the indicator; this stand-in's navigator draws none.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
