package app.ui.theme;

import k1.q0_2;

public abstract class ColorTokens {
    public static final int colorNone;
    public static final long colorA;
    public static final long colorB;
    public static final long colorC;
    public static final long colorD;
    public static final long colorE;
    public static final long colorF;
    public static final long colorG;
    public static final long colorH;
    public static final long colorI;
    public static final long colorJ;
    public static final long colorK;
    public static final long colorL;
    public static final long colorM;
    public static final long colorN;
    public static final long colorO;
    public static final long colorP;
    public static final long colorQ;
    public static final long colorR;
    public static final long colorS;
    public static final long colorT;
    public static final long colorU;
    public static final long colorV;
    public static final long colorW;
    public static final long colorX;

    // Some palette entries are computed without being kept.
    static {
        colorNone = 0;
        // Each packed color value goes through q0_2.e once, when the class loads.
        colorA = q0_2.e(4279966495L);
        colorB = q0_2.e(4282202675L);
        colorC = q0_2.e(4288256409L);
        colorD = q0_2.e(4287530619L);
        colorE = q0_2.e(4294637813L);
        colorF = q0_2.e(4293913572L);
        // Computed and discarded, so it never reaches a field; the same holds for the other bare
        // calls.
        q0_2.e(4292794832L);
        colorG = q0_2.e(4291405932L);
        // Same low bits as colorG with a different top byte.
        colorH = q0_2.e(3016337516L);
        colorI = q0_2.e(4291058760L);
        colorJ = q0_2.e(4287511855L);
        colorK = q0_2.e(4286209086L);
        colorL = q0_2.e(4288371758L);
        colorM = q0_2.e(4284906076L);
        // Same input as colorI, so both fields get the same value.
        colorN = q0_2.e(4291058760L);
        colorO = q0_2.e(4286474841L);
        colorP = q0_2.e(4283267527L);
        colorQ = q0_2.e(4283272813L);
        colorR = q0_2.e(4287257412L);
        colorS = q0_2.e(4284115381L);
        q0_2.e(4294286914L);
        q0_2.e(4283342005L);
        q0_2.e(4287327160L);
        q0_2.e(4288377685L);
        q0_2.e(4282358882L);
        q0_2.e(4283277270L);
        colorT = q0_2.e(4292667379L);
        q0_2.e(4293517554L);
        q0_2.e(4294304726L);
        q0_2.e(4292930792L);
        colorU = q0_2.e(4291544507L);
        colorV = q0_2.e(4293321176L);
        colorW = q0_2.e(4294769657L);
        // Same input as colorF, so both fields get the same value.
        colorX = q0_2.e(4293913572L);
    }
}
