/*
 * Acts on the sign-up type picked in MatchChoiceClick's dialog, reaching the success screen
 * through two outer links.
 */
package com.calvelin.doubledate.activity;

import android.content.DialogInterface;

class MatchTypeDialogClick implements DialogInterface.OnClickListener {

  private final MatchChoiceClick outer;

  MatchTypeDialogClick(MatchChoiceClick matchChoiceClick) {
    outer = matchChoiceClick;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Index 0 is the first item and calls signUp; any other index requests a reward before signing
    // up.
    if (which == 0) {
      outer.outer.activity.resultHandler.signUp(outer.outer.activity.matchGroup.match, true);
    } else {
      outer.outer.activity.resultHandler.requestRewardAndSignUp(outer.outer.activity.matchGroup.match, true);
    }
  }
}
