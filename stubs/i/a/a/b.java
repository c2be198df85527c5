package i.a.a;

/**
 * Stand-in for MaterialDialog's DialogAction (com.afollestad.materialdialogs.DialogAction, from
 * com.afollestad.material-dialogs:core 0.9.6.0) under the name the code calls it by: which button.
 */
public enum b {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
