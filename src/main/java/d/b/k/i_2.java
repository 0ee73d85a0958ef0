package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base activity.
 */
public class i_2 extends AppCompatActivity {
}
