/*
 * Lets the user edit waist and hip measurements and answers to six health questions, and sends
 * only the edited items to the server. onCreateView binds the views, starts two fetch requests and
 * sets up the pickers. It then fills the controls from PreferenceProvider through setAnswer, and
 * only after that attaches listeners that set flags in the shared changed array. The fetch
 * processors store server data in prefs and call setAnswer again. Save reads the flags and sends
 * one anthropometrics put and one answer put per flagged question, then finishes the host activity
 * after a second.
 */
package com.pelmenex.sport_module.ui.bia.m_fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.ui.bia.controller.PreferenceProvider
import com.pelmenex.sport_module.ui.bia.controller.ProcessResponseInterface
import com.pelmenex.sport_module.ui.bia.controller.request.AnthropometricsRequest
import com.pelmenex.sport_module.ui.bia.controller.request.GetUserAnswersRequest
import com.pelmenex.sport_module.ui.bia.controller.request.PutAnthropometricsRequest
import com.pelmenex.sport_module.ui.bia.controller.request.PutUserAnswersRequest
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.AnthropometricsResponse
import com.pelmenex.sport_module.ui.bia.controller.response.anthropometrics.PutAnthropometricsResponse
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.GetUserAnswersResponse
import com.pelmenex.sport_module.ui.bia.controller.response.qustionAnswer.PutUserAnswersResponse

class BiaCardiovascularCalculationFragment : Fragment() {

    /**
     * Assigned in onCreateView; setAnswer and every response processor read and write through it.
     */
    private lateinit var prefs: PreferenceProvider

    //NumberPicker
    lateinit var npWaistCm: NumberPicker
    /**
     * Holds the tenths digit of the waist, 0..9, shown as ".0" to ".9"; npWaistCm holds the whole
     * centimetres.
     */
    lateinit var npWaistFt: NumberPicker
    /**
     * A one-entry picker that only shows the unit "cm"; its value is never read.
     */
    lateinit var npWaistSelection: NumberPicker
    lateinit var npHipCm: NumberPicker
    lateinit var npHipFt: NumberPicker
    lateinit var npHipSelection: NumberPicker

    //Button
    lateinit var imgBtnBack: ImageButton
    private lateinit var radioGroupSportsActivity: RadioGroup
    private lateinit var radioGroupHyperthyroid: RadioGroup
    private lateinit var radioGroupDiabetes: RadioGroup
    private lateinit var radioGroupHypertension: RadioGroup
    private lateinit var radioGroupAlcohol: RadioGroup
    private lateinit var radioGroupSmoke: RadioGroup
    lateinit var btnSave: Button

    // Change flags: 0 waist, 1 hips, 2..7 questionnaire groups
    var changed: BooleanArray = BooleanArray(8)

    // Default body Composition
    var chest: Double = 101.0
    /**
     * None of these ten values can be edited on this screen. The anthropometrics processor
     * replaces them, and each waist or hip save sends them back as strings, so a save resends the
     * last fetched values or these defaults.
     */
    var neck: Double = 36.0
    var arm_r: Double = 17.0
    var arm_l: Double = 17.0
    var wrist_r: Double = 38.0
    var wrist_l: Double = 38.0
    var thigh_r: Double = 55.0
    var thigh_l: Double = 55.0
    var calf_r: Double = 38.0
    var calf_l: Double = 38.0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.sport_module_bia_cardiovascular_calculation, container, false)
        // Must run first, because every lateinit view field below is assigned only there.
        all_ID(mView)


        // Each processor stores what the server returns in prefs and calls setAnswer to refill the
        // controls.
        GetUserAnswersRequest(requireActivity(), AnswersResponseProcessor()).answers()
        AnthropometricsRequest(requireActivity(), AnthropometricsResponseProcessor()).anthropometrics()


        prefs = PreferenceProvider(requireActivity())

        // Ranges are set before setAnswer assigns values, because NumberPicker clamps a value to
        // its range: a stored waist of 300 would show as 270.
        npWaistCm.minValue = 40;
        npWaistCm.maxValue = 270;
        // Resets the flags each time the view is created again, so a returning view starts with
        // nothing marked as changed.
        changed[0] = false;
        changed[1] = false;
        changed[2] = false;
        changed[3] = false;
        changed[4] = false;
        changed[5] = false;
        changed[6] = false;
        changed[7] = false;
        npHipCm.minValue = 40;
        npHipCm.maxValue = 270;
        // The labels only change what is shown; the picker value stays the index, so ".3" means
        // value 3.
        val arrFt = arrayOf(".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9")
        // With min and max both 0, the picker has a single position labelled "cm".
        val arrUnit: Array<String?> = arrayOf("cm")
        npWaistFt.maxValue = 9;
        npWaistFt.minValue = 0;
        // Without wrapping, scrolling past .9 stops instead of rolling over to .0.
        npWaistFt.wrapSelectorWheel = false;
        npWaistFt.displayedValues = arrFt;
        // Stops the picker's inner text field from taking focus and opening the keyboard, so
        // values change only by scrolling.
        npWaistFt.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;

        npWaistSelection.maxValue = 0;
        npWaistSelection.minValue = 0;
        npWaistSelection.wrapSelectorWheel = false;
        npWaistSelection.displayedValues = arrUnit;
        npWaistSelection.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;
        npHipFt.maxValue = 9;
        npHipFt.minValue = 0;
        npHipFt.wrapSelectorWheel = false;
        npHipFt.displayedValues = arrFt;
        npHipFt.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;

        npHipSelection.maxValue = 0;
        npHipSelection.minValue = 0;
        npHipSelection.wrapSelectorWheel = false;
        npHipSelection.displayedValues = arrUnit;
        npHipSelection.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS;

        // Fills the controls from stored values once the pickers' ranges are set, and before the
        // listeners below exist, so this first fill sets no change flags.
        setAnswer()

        // A change to either waist picker marks the waist as changed; the hip pickers below use
        // flag 1 the same way.
        npWaistCm.setOnValueChangedListener { picker, oldVal, newVal -> changed[0] = true }
        npWaistFt.setOnValueChangedListener { picker, oldVal, newVal -> changed[0] = true }
        npHipCm.setOnValueChangedListener { picker, oldVal, newVal -> changed[1] = true }
        npHipFt.setOnValueChangedListener { picker, oldVal, newVal -> changed[1] = true }

        imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Flag indices follow the comment on changed; question ids differ, so flag 2 is question
        // "1" and flag 7 is question "6".
        radioGroupSportsActivity.setOnCheckedChangeListener { group, checkedId -> changed[2] = true }
        radioGroupSmoke.setOnCheckedChangeListener { group, checkedId -> changed[3] = true }
        radioGroupAlcohol.setOnCheckedChangeListener { group, checkedId -> changed[4] = true }
        radioGroupHypertension.setOnCheckedChangeListener { group, checkedId -> changed[5] = true }
        radioGroupDiabetes.setOnCheckedChangeListener { group, checkedId -> changed[6] = true }
        radioGroupHyperthyroid.setOnCheckedChangeListener { group, checkedId -> changed[7] = true }


        btnSave.setOnClickListener {
            // Either flag sends both measurements in one put, built as whole plus "." plus tenths:
            // 85 and 3 give "85.3". The ten other values go as Double text, such as "101.0".
            if (changed[0] || changed[1]) {


                PutAnthropometricsRequest(
                    requireActivity(),
                    PutAnthropometricResponseProcessor()
                ).putAnthropometrics(
                    "" + npWaistCm.value + "." + npWaistFt.value,
                    "" + npHipCm.value + "." + npHipFt.value,
                    "" + chest,
                    "" + neck,
                    "" + arm_r,
                    "" + arm_l,
                    "" + wrist_r,
                    "" + wrist_l,
                    "" + thigh_r,
                    "" + thigh_l,
                    "" + calf_r,
                    "" + calf_l
                )

                // Flags are cleared as soon as the request is made;
                // PutAnthropometricResponseProcessor ignores the result, so a failed put is not
                // retried.
                changed[1]=false
                changed[0]=false
            }
            if (changed[2]) {

                // If no button is checked, checkedRadioButtonId is -1 and matches no branch, so
                // nothing is sent but the flag is still cleared.
                when (radioGroupSportsActivity.checkedRadioButtonId) {


                    // The question id and answer code are the same strings setAnswer looks up
                    // under key "1", so the saved choice is shown again on the next fill.
                    R.id.a11 -> saveAnswer("1", "11")
                    R.id.a12 -> saveAnswer("1", "12")
                    R.id.a13 -> saveAnswer("1", "13")
                    R.id.a14 -> saveAnswer("1", "14")
                    R.id.a15 -> saveAnswer("1", "15")
                    R.id.a16 -> saveAnswer("1", "16")

                }
                changed[2] = false
            }
            if (changed[3]) {

                when (radioGroupSmoke.checkedRadioButtonId) {


                    R.id.a21 -> saveAnswer("2", "21")
                    R.id.a22 -> saveAnswer("2", "22")

                }
                changed[3] = false
            }
            if (changed[4]) {

                when (radioGroupAlcohol.checkedRadioButtonId) {


                    R.id.a31 -> saveAnswer("3", "31")
                    R.id.a32 -> saveAnswer("3", "32")
                    R.id.a33 -> saveAnswer("3", "33")
                    R.id.a34 -> saveAnswer("3", "34")

                }
                changed[4] = false
            }
            if (changed[5]) {

                when (radioGroupHypertension.checkedRadioButtonId) {


                    R.id.a41 -> saveAnswer("4", "41")
                    R.id.a42 -> saveAnswer("4", "42")

                }
                changed[5] = false
            }
            if (changed[6]) {

                when (radioGroupDiabetes.checkedRadioButtonId) {


                    R.id.a51 -> saveAnswer("5", "51")
                    R.id.a52 -> saveAnswer("5", "52")

                }
                changed[6] = false
            }
            if (changed[7]) {

                when (radioGroupHyperthyroid.checkedRadioButtonId) {


                    R.id.a61 -> saveAnswer("6", "61")
                    R.id.a62 -> saveAnswer("6", "62")

                }
                changed[7] = false
            }

            // Closes the host activity one second after Save, whether or not the response
            // processors have run, unless the user has already left it.
            Handler().postDelayed({
                activity?.finish()
            }, 1000)

        }

        return mView
    }

    /**
     * Refills every control from prefs. The text "null" means no value, because the processors
     * store "" + null for a missing server field.
     */
    fun setAnswer() {


        if (prefs.getAnswer("waist") != "null") {
            val sp_data = prefs.getAnswer("waist")
            // Float to Int truncates, so "85.3" gives 85 and "85.9" gives 85, never 86.
            npWaistCm.value = sp_data!!.toFloat().toInt();
            // Keeps only the tenths digit, taken from the decimal text: "85.3" gives 85 whole and
            // 853 % 10 = 3. A second decimal is dropped, so "85.35" also shows .3.
            npWaistFt.value = sp_data.toBigDecimal().movePointRight(1).toInt() % 10
        }
        if (prefs.getAnswer("hips") != "null") {
            val sp_data = prefs.getAnswer("hips")
            npHipCm.value = sp_data!!.toFloat().toInt();
            // Same split as for the waist, so "92.7" gives 92 whole and 7 tenths.
            npHipFt.value = sp_data.toBigDecimal().movePointRight(1).toInt() % 10

        }

        // A stored code not in the list leaves the group's current selection unchanged.
        if (prefs.getAnswer("1") != "null") {

            when (prefs.getAnswer("1")) {
                "11" -> {
                    radioGroupSportsActivity.check(R.id.a11)
                }
                "12" -> {
                    radioGroupSportsActivity.check(R.id.a12)
                }
                "13" -> {
                    radioGroupSportsActivity.check(R.id.a13)
                }
                "14" -> {
                    radioGroupSportsActivity.check(R.id.a14)
                }
                "15" -> {
                    radioGroupSportsActivity.check(R.id.a15)
                }
                "16" -> {
                    radioGroupSportsActivity.check(R.id.a16)
                }

            }

        }
        if (prefs.getAnswer("2") != "null") {

            when (prefs.getAnswer("2")) {
                "21" -> {
                    radioGroupSmoke.check(R.id.a21)
                }
                "22" -> {
                    radioGroupSmoke.check(R.id.a22)
                }
            }
        }
        if (prefs.getAnswer("3") != "null") {

            when (prefs.getAnswer("3")) {
                "31" -> {
                    radioGroupAlcohol.check(R.id.a31)
                }
                "32" -> {
                    radioGroupAlcohol.check(R.id.a32)
                }
                "33" -> {
                    radioGroupAlcohol.check(R.id.a33)
                }
                "34" -> {
                    radioGroupAlcohol.check(R.id.a34)
                }
            }
        }
        if (prefs.getAnswer("4") != "null") {

            when (prefs.getAnswer("4")) {
                "41" -> {
                    radioGroupHypertension.check(R.id.a41)
                }
                "42" -> {
                    radioGroupHypertension.check(R.id.a42)
                }
            }

        }
        if (prefs.getAnswer("5") != "null") {

            when (prefs.getAnswer("5")) {
                "51" -> {
                    radioGroupDiabetes.check(R.id.a51)
                }
                "52" -> {
                    radioGroupDiabetes.check(R.id.a52)
                }
            }

        }
        if (prefs.getAnswer("6") != "null") {

            when (prefs.getAnswer("6")) {
                "61" -> {
                    radioGroupHyperthyroid.check(R.id.a61)
                }
                "62" -> {
                    radioGroupHyperthyroid.check(R.id.a62)
                }
            }
        }
    }

    inner class AnthropometricsResponseProcessor : ProcessResponseInterface<AnthropometricsResponse> {
        override fun processResponse(response: AnthropometricsResponse) {
            // Every record writes the same keys, so with several records the last one wins. An
            // empty list writes nothing but still calls setAnswer.
            for (i in response.data!!.indices) {
                // Written before parsing, so prefs keep the raw server text, including "null" for
                // a null field.
                prefs.saveAnswer("waist", "" + response.data!![i].waist)
                prefs.saveAnswer("hips", "" + response.data!![i].hips)
                prefs.saveAnswer("chest", "" + response.data!![i].chest)
                prefs.saveAnswer("neck", "" + response.data!![i].neck)
                prefs.saveAnswer("arm_r","" + response.data!![i].armR)
                prefs.saveAnswer("arm_l", "" + response.data!![i].armL)
                prefs.saveAnswer("wrist_r", "" + response.data!![i].wristR)
                prefs.saveAnswer("wrist_l", "" + response.data!![i].wristL)
                prefs.saveAnswer("thigh_r", "" + response.data!![i].thighR)
                prefs.saveAnswer("thigh_l", "" + response.data!![i].thighL)
                prefs.saveAnswer("calf_r", "" + response.data!![i].calfR)
                prefs.saveAnswer("calf_l", "" + response.data!![i].calfL)
                // A field that is null or not numeric keeps its earlier value; the others are
                // still taken. The preference writes above have already happened either way.
                try {
                    chest = response.data!![i].chest?.toDoubleOrNull() ?: chest
                    neck = response.data!![i].neck?.toDoubleOrNull() ?: neck
                    arm_r = response.data!![i].armR?.toDoubleOrNull() ?: arm_r
                    arm_l = response.data!![i].armL?.toDoubleOrNull() ?: arm_l
                    wrist_r = response.data!![i].wristR?.toDoubleOrNull() ?: wrist_r
                    wrist_l = response.data!![i].wristL?.toDoubleOrNull() ?: wrist_l
                    thigh_r = response.data!![i].thighR?.toDoubleOrNull() ?: thigh_r
                    thigh_l = response.data!![i].thighL?.toDoubleOrNull() ?: thigh_l
                    calf_r = response.data!![i].calfR?.toDoubleOrNull() ?: calf_r
                    calf_l = response.data!![i].calfL?.toDoubleOrNull() ?: calf_l
                } catch (e: Exception) {
                }
            }
            // NumberPicker.setValue does not call the value-change listener, so refilling the
            // pickers here sets no waist or hip flag.
            setAnswer()
        }

        override fun processResponseError(response: Any?) {
        }
    }

    /**
     * Both the success and the error result of the anthropometrics put are ignored.
     */
    inner class PutAnthropometricResponseProcessor : ProcessResponseInterface<PutAnthropometricsResponse> {
        override fun processResponse(response: PutAnthropometricsResponse) {
        }

        override fun processResponseError(response: Any?) {
        }
    }

    inner class AnswersResponseProcessor : ProcessResponseInterface<GetUserAnswersResponse> {
        override fun processResponse(response: GetUserAnswersResponse) {
            // Stores each answer under its question id as text, the "1".."6" keys setAnswer reads;
            // a null aid is stored as "null".
            for (i in response.data!!.indices) {
                val qid = response.data!![i].qid.toString()
                prefs.saveAnswer(qid, response.data!![i].aid.toString())
            }
            // RadioGroup.check does call the checked-change listener when the selection changes,
            // so groups refilled here after the listeners exist get their flags set.
            setAnswer()
        }

        override fun processResponseError(response: Any?) {

            // Shown only while the fragment is attached; otherwise activity is null and the error
            // is dropped.
            activity?.let { Toast.makeText(it, response.toString(), Toast.LENGTH_SHORT).show() }
        }
    }

    inner class PutUserAnswersResponseProcessor : ProcessResponseInterface<PutUserAnswersResponse> {
        override fun processResponse(response: PutUserAnswersResponse) {
            // Reapplies stored answers, which saveAnswer has already written locally before this
            // response.
            setAnswer()
        }

        override fun processResponseError(response: Any?) {
        }
    }

    /**
     * Writes the answer to prefs straight after starting the request without waiting for its
     * result, so the local value stays even if the put fails.
     */
    fun saveAnswer(qid: String, aid: String) {
        PutUserAnswersRequest(requireActivity(), PutUserAnswersResponseProcessor()).putAnswer(qid, aid)

        prefs.saveAnswer(qid, aid)

    }

    /**
     * Binds every lateinit view from the inflated layout; all other methods depend on it having
     * run.
     */
    private fun all_ID(mView: View) {
        //NumberPicker
        npWaistCm = mView.findViewById(R.id.npWaistCm)
        npWaistFt = mView.findViewById(R.id.npWaistFt)
        npWaistSelection = mView.findViewById(R.id.npWaistSelection)
        npHipCm = mView.findViewById(R.id.npHipCm)
        npHipFt = mView.findViewById(R.id.npHipFt)
        npHipSelection = mView.findViewById(R.id.npHipSelection)

        //Button
        imgBtnBack = mView.findViewById(R.id.imgBtnBack)
        radioGroupSportsActivity = mView.findViewById(R.id.radioGroupSportsActivity)
        radioGroupHyperthyroid = mView.findViewById(R.id.radioGroupHyperthyroid)
        radioGroupDiabetes = mView.findViewById(R.id.radioGroupDiabetes)
        radioGroupHypertension = mView.findViewById(R.id.radioGroupHypertension)
        radioGroupAlcohol = mView.findViewById(R.id.radioGroupAlcohol)
        btnSave = mView.findViewById(R.id.btnSave)
        radioGroupSmoke = mView.findViewById(R.id.radioGroupSmoke)


    }

}
