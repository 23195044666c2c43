/*
 * Activity that only forwards onCreate to AppCompatActivity and sets no content view.
 */
package com.tellarix.basemodule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
