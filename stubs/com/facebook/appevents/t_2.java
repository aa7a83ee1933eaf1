// Stand-in for the Facebook SDK class whose crash shield guards the settings callback.
package com.facebook.appevents;

public final class t_2 {
}
