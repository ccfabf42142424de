package com.dalveren.kyc;

/**
 * Every field is a compile-time constant. Code that reads these fields gets the values copied in
 * when it is compiled, so changing one needs the callers rebuilt. Each name repeats its value's
 * hex digits. Keep both in step when editing.
 */
public final class KycStringIds {
    public static final int kycStrId7f1110e4          = 0x7f1110e4;
    public static final int kycStrId7f111220          = 0x7f111220;
    public static final int kycStrId7f1110e5          = 0x7f1110e5;
    public static final int kycStrId7f111221          = 0x7f111221;
    public static final int kycStrId7f1110e6          = 0x7f1110e6;
    public static final int kycStrId7f11122e          = 0x7f11122e;
    public static final int kycStrId7f1110ea          = 0x7f1110ea;
    public static final int kycStrId7f11122f          = 0x7f11122f;
    public static final int kycStrId7f1110eb          = 0x7f1110eb;
    public static final int kycStrId7f111232          = 0x7f111232;
    public static final int kycStrId7f1110ec          = 0x7f1110ec;
    public static final int kycStrId7f111233          = 0x7f111233;
    public static final int kycStrId7f1110ed          = 0x7f1110ed;
    public static final int kycStrId7f111240          = 0x7f111240;
    public static final int kycStrId7f1110ee          = 0x7f1110ee;
    public static final int kycStrId7f11124c          = 0x7f11124c;
    public static final int kycStrId7f1110f0          = 0x7f1110f0;
    public static final int kycStrId7f111252          = 0x7f111252;
    public static final int kycStrId7f1110f2          = 0x7f1110f2;
    public static final int kycStrId7f111254          = 0x7f111254;
    public static final int kycStrId7f1110f3          = 0x7f1110f3;
    public static final int kycStrId7f111256          = 0x7f111256;
    public static final int kycStrId7f1110f4          = 0x7f1110f4;
    public static final int kycStrId7f111259          = 0x7f111259;
    public static final int kycStrId7f111107          = 0x7f111107;
    public static final int kycStrId7f11125a          = 0x7f11125a;
    public static final int kycStrId7f111108          = 0x7f111108;
    public static final int kycStrId7f11125b          = 0x7f11125b;
    public static final int kycStrId7f111109          = 0x7f111109;
    public static final int kycStrId7f11125c          = 0x7f11125c;
    public static final int kycStrId7f11110a          = 0x7f11110a;
    public static final int kycStrId7f11125d          = 0x7f11125d;
    public static final int kycStrId7f111110          = 0x7f111110;
    public static final int kycStrId7f11125e          = 0x7f11125e;
    public static final int kycStrId7f111111          = 0x7f111111;
    public static final int kycStrId7f111268          = 0x7f111268;
    public static final int kycStrId7f111112          = 0x7f111112;
    public static final int kycStrId7f11127c          = 0x7f11127c;
    public static final int kycStrId7f111113          = 0x7f111113;
    public static final int kycStrId7f11127e          = 0x7f11127e;
    public static final int kycStrId7f111114          = 0x7f111114;
    public static final int kycStrId7f1112a6          = 0x7f1112a6;
    public static final int kycStrId7f111115          = 0x7f111115;
    public static final int kycStrId7f1112ae          = 0x7f1112ae;
    public static final int kycStrId7f111116          = 0x7f111116;
    public static final int kycStrId7f1112cc          = 0x7f1112cc;
    public static final int kycStrId7f111117          = 0x7f111117;
    public static final int kycStrId7f1112d2          = 0x7f1112d2;
    public static final int kycStrId7f111118          = 0x7f111118;
    public static final int kycStrId7f1112da          = 0x7f1112da;
    public static final int kycStrId7f111119          = 0x7f111119;
    public static final int kycStrId7f11132a          = 0x7f11132a;

    /**
     * This second block follows the same rule. Order within the class does not matter.
     */
    public static final int kycStrId7f1101c7          = 0x7f1101c7;
    public static final int kycStrId7f11111a          = 0x7f11111a;
    public static final int kycStrId7f1113d4          = 0x7f1113d4;
    public static final int kycStrId7f1101c8          = 0x7f1101c8;
    public static final int kycStrId7f11111b          = 0x7f11111b;
    public static final int kycStrId7f1113d5          = 0x7f1113d5;
    public static final int kycStrId7f1101e7          = 0x7f1101e7;
    public static final int kycStrId7f11111c          = 0x7f11111c;
    public static final int kycStrId7f1113d6          = 0x7f1113d6;
    public static final int kycStrId7f110316          = 0x7f110316;
    public static final int kycStrId7f11111d          = 0x7f11111d;
    public static final int kycStrId7f1113d7          = 0x7f1113d7;
    public static final int kycStrId7f11047f          = 0x7f11047f;
    public static final int kycStrId7f11111e          = 0x7f11111e;
    public static final int kycStrId7f111b18          = 0x7f111b18;
    public static final int kycStrId7f110511          = 0x7f110511;
    public static final int kycStrId7f11111f          = 0x7f11111f;
    public static final int kycStrId7f111b3d          = 0x7f111b3d;
    public static final int kycStrId7f110fa1          = 0x7f110fa1;
    public static final int kycStrId7f111120          = 0x7f111120;
    public static final int kycStrId7f111c83          = 0x7f111c83;
    public static final int kycStrId7f111092          = 0x7f111092;
    public static final int kycStrId7f111121          = 0x7f111121;
    public static final int kycStrId7f111d64          = 0x7f111d64;
    public static final int kycStrId7f111093          = 0x7f111093;
    public static final int kycStrId7f11112a          = 0x7f11112a;
    public static final int kycStrId7f111e9d          = 0x7f111e9d;
    public static final int kycStrId7f111094          = 0x7f111094;
    public static final int kycStrId7f11112c          = 0x7f11112c;
    public static final int kycStrId7f111e9e          = 0x7f111e9e;
    public static final int kycStrId7f111095          = 0x7f111095;
    public static final int kycStrId7f11112d          = 0x7f11112d;
    public static final int kycStrId7f111e9f          = 0x7f111e9f;
    public static final int kycStrId7f111096          = 0x7f111096;
    public static final int kycStrId7f11112e          = 0x7f11112e;
    public static final int kycStrId7f111097          = 0x7f111097;
    public static final int kycStrId7f111136          = 0x7f111136;
    public static final int kycStrId7f111098          = 0x7f111098;
    public static final int kycStrId7f111144          = 0x7f111144;
    public static final int kycStrId7f111099          = 0x7f111099;
    public static final int kycStrId7f111147          = 0x7f111147;
    public static final int kycStrId7f11109a          = 0x7f11109a;
    public static final int kycStrId7f11114a          = 0x7f11114a;
    public static final int kycStrId7f11109b          = 0x7f11109b;
    public static final int kycStrId7f11114b          = 0x7f11114b;
    public static final int kycStrId7f11109c          = 0x7f11109c;
    public static final int kycStrId7f11114c          = 0x7f11114c;
    public static final int kycStrId7f11109d          = 0x7f11109d;
    public static final int kycStrId7f111152          = 0x7f111152;
    public static final int kycStrId7f11109e          = 0x7f11109e;
    public static final int kycStrId7f111156          = 0x7f111156;
    public static final int kycStrId7f11109f          = 0x7f11109f;
    public static final int kycStrId7f111168          = 0x7f111168;
    public static final int kycStrId7f1110c5          = 0x7f1110c5;
    public static final int kycStrId7f11118b          = 0x7f11118b;
    public static final int kycStrId7f1110c7          = 0x7f1110c7;
    public static final int kycStrId7f11118c          = 0x7f11118c;
    public static final int kycStrId7f1110cd          = 0x7f1110cd;
    public static final int kycStrId7f11118d          = 0x7f11118d;
    public static final int kycStrId7f1110d1          = 0x7f1110d1;
    public static final int kycStrId7f111198          = 0x7f111198;
    public static final int kycStrId7f1110d5          = 0x7f1110d5;
    public static final int kycStrId7f111199          = 0x7f111199;
}
