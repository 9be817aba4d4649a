/*
 * Stand-in for the Play Games status codes (play-services-games is not served here): the common
 * codes of play-services-basement, which also names them.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GamesClientStatusCodes extends CommonStatusCodes {
}
