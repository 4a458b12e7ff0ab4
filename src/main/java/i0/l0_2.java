package i0;

/** Material's R.styleable under its short name: y is MaterialRadioButton. */
public final class l0_2 {
    public static final int[] y = com.google.android.material.R.styleable.MaterialRadioButton;

    private l0_2() {
    }
}
