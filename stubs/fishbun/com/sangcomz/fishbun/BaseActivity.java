// Stand-in for FishBun's BaseActivity (com.sangcomz.fishbun), written for this project.
package com.sangcomz.fishbun;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompatActivity the picker's screens are built on.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
