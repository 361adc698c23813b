/*
 * Maps the ordinal of each SVG length unit constant to a fixed case number from 1 to 11 for use in
 * switch statements, looking the constants up by name through SvgUnitTypes.constant. Each
 * assignment is guarded on its own, so a constant missing at run time leaves its slot at 0 without
 * affecting the others.
 */
package unnamed;

public abstract class SvgLengthUnitMap {
    /**
     * Sized from the enum as loaded, so every ordinal has a slot; unmapped ordinals read as 0.
     */
    public static final int[] $SwitchMap$com$horcrux$svg$SVGLength$UnitType = new int[SvgUnitTypes.values().length];

    static {
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("NUMBER").ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("PX").ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("PERCENTAGE").ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("EMS").ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("EXS").ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("CM").ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("MM").ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("IN").ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("PT").ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("PC").ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$horcrux$svg$SVGLength$UnitType[SvgUnitTypes.constant("UNKNOWN").ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
