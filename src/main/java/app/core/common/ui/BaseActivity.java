package app.core.common.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's tab host.
 */
public class BaseActivity extends AppCompatActivity {
}
