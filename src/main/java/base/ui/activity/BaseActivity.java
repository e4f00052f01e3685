package base.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The city picker's base screen. */
public class BaseActivity extends AppCompatActivity {
}
