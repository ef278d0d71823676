// Stand-in for libVLC (the real one needs Android native libraries): the library instance that
// media and players are made with. It holds no native state, so its options have no effect.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {

    public LibVLC(Context context, ArrayList<String> options) {
    }
}
