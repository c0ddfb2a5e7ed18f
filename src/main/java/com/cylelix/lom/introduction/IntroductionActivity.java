package com.cylelix.lom.introduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;

/**
 * Hosts the introduction pager. Its final page calls goToHome.
 */
public class IntroductionActivity extends AppCompatActivity
{
    public static Intent getIntent(Context context)
    {
        return new Intent(context, IntroductionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        // After a configuration change the fragment manager restores the introduction itself.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_fragment_container_view, IntroductionFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Opens the home screen (an existing one is brought back, see MainActivity.getIntent) and
     * closes the introduction.
     */
    public void goToHome()
    {
        startActivity(MainActivity.getIntent(this));
        finish();
    }
}
