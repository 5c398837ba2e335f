/*
 * Screen that inflates the BIA layout and hosts BiaCardiovascularCalculationFragment in its main
 * container.
 */
package com.pelmenex.sport_module.ui.bia.m_activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.ui.bia.m_fragment.BiaCardiovascularCalculationFragment

class BiaWeightUpdateActivity : AppCompatActivity() {


   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.sport_module_activity_bia)

      // Runs only on first creation; after recreation the fragment manager restores the fragment
      // itself, so adding it again would stack a duplicate.
      if (savedInstanceState == null) {
         supportFragmentManager.beginTransaction()
            .add(R.id.main, BiaCardiovascularCalculationFragment(), BiaWeightUpdateActivity::class.java.name)
            .commit()
      }

   }

}
