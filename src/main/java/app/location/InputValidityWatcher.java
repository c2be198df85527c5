package app.location;

public final class InputValidityWatcher implements i.a.a.g_2.c {

    public static final InputValidityWatcher instance = new InputValidityWatcher();

    @Override
    public final void a(i.a.a.g_2 materialDialog, CharSequence charSequence) {
        // Whitespace-only text counts as empty, matching the trimmed value passed on.
        boolean inputNotEmpty = !charSequence.toString().trim().isEmpty();
        materialDialog.c(i.a.a.b.POSITIVE).setEnabled(inputNotEmpty);
    }
}
