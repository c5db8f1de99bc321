package app.poetry2;

import mh.b1_2;

public abstract class ChannelHolder {
    public static final mh.a1_2 channel;
    public static final mh.v0_2 flowHolder;

    static {
        // Keeps only the latest event, dropping older ones when full.
        mh.a1_2 sharedFlow = b1_2.b(0, 1, lh.c_2.DROP_OLDEST, 1);
        channel = sharedFlow;
        flowHolder = new mh.v0_2(ChannelHolder.channel);
    }

}
