/*
 * Fills a five-page body-composition report, held in one view binding, from a list of BiaDataItem
 * results. setDataList is the entry point. It stores the list and the weight text, writes the
 * header and every page footer from the first item's history, then sends each item to the matching
 * report widget on pages 1 to 5 by its runtime subtype. setVersion only touches two labels and can
 * be called before or after it. getData returns the last list accepted, or null until a non-empty
 * list has been given.
 */
package com.pelmenex.sport_module.ui.bia.m_adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.pelmenex.data_link.bia.BiaRefResponse
import com.pelmenex.data_link.user_pre.ModuleRouteUserInfoService
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.databinding.SportModuleActivityBiaReportBinding
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.BiaDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.BcmDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.BcmiDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.BmiDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.BmrDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.EcmDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.EcwDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.FfmDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.FfmsDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.FmDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.IcmDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.IcwDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.IwDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.NakDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.PfDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.SkltDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.TbwDataItem
import com.pelmenex.sport_module.ui.bia.m_adapter.visitor.element.VscrDataItem

class BiaReportAdapterV2 (private val context: Context ,
                          private val binding: SportModuleActivityBiaReportBinding) {
    /**
     * Holds only the last non-empty list; a null or empty call keeps the earlier list and leaves
     * the views unchanged.
     */
    private var data: List<BiaDataItem>? = null
    /**
     * Read only when an IwDataItem is bound, so it is stored before setParamInfo runs and the page
     * 5 weight uses the value passed in the same call.
     */
    private var cvrWeight: String? = null

    fun setDataList(list: List<BiaDataItem>?,genderRef:List<BiaRefResponse.Data>?,cvrWeight:String?){
        // This guard also keeps list[0] below from failing on an empty list.
        if(list.isNullOrEmpty())return
        data = list
        this.cvrWeight = cvrWeight
        // The header and footers come from the first item alone, so the items are expected to
        // share one measurement record.
        setPersonalInfo(list[0],genderRef)
        setParamInfo(list)
    }

    /**
     * Shows both labels; a null argument is rendered literally by the string template, e.g.
     * "Version:null".
     */
    fun setVersion(software: String?,version:String?){
        binding.layoutPage1.tvSoftware.apply {
            visibility = View.VISIBLE
            text = "Software:$software"
        }
        binding.layoutPage1.tvVersion.apply {
            visibility = View.VISIBLE
            text = "Version:$version"
        }
    }
    fun getData() = data

    private fun setPersonalInfo(dataItem: BiaDataItem,genderRef:List<BiaRefResponse.Data>?){
        val layout1 = binding.layoutPage1
        // Name and birthday come from the stored user profile, while weight, height and sex come
        // from the measurement record.
        val u = ModuleRouteUserInfoService.getInstance()
            .getUserInfo(this@BiaReportAdapterV2.context)
        layout1.tvName.text = "${this@BiaReportAdapterV2.context.getString(R.string.bia_report_name)}: ${u.nickName}"
        layout1.tvBirthday.text = "${this@BiaReportAdapterV2.context.getString(R.string.birthday)}: ${u.birthday}"
        // If biaHistory or its weight is missing, the template prints "null" before the kg unit.
        layout1.tvWeight.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_weight_activity)}: ${dataItem.biaHistory?.w}${this@BiaReportAdapterV2.context.getString(R.string.my_module_unit_kg)}"
        layout1.tvHeight.text = "${this@BiaReportAdapterV2.context.getString(R.string.height)}: ${dataItem.biaHistory?.h}${this@BiaReportAdapterV2.context.getString(R.string.sport_module_unit_cm)}(${dataItem.biaHistory?.sex})"
        // reg_date is parsed with the yyyyMMdd_HHmm pattern; d supplies the test date and the time
        // for one of the two time labels.
        val d = DateUtil.parse(dataItem.biaHistory?.reg_date, DateUtil.DateFormater.yyyyMMdd_HHmm)
        layout1.tvDate.text = "${this@BiaReportAdapterV2.context.getString(R.string.bia_report_test_date)}: ${d.y_M_D}"
        // With a second timestamp both time labels are filled, and the device type decides which
        // label gets which time.
        if(dataItem.biaHistory?.other_date!=null){
            val dWatch = DateUtil.parse(dataItem.biaHistory?.other_date, DateUtil.DateFormater.yyyyMMdd_HHmm)
            // Only the first comma-separated token of devtype is compared, so "Leggera2,x" counts
            // as Leggera2; the !! throws if devtype is null on this path.
            if(dataItem.biaHistory?.devtype!!.split(",")[0] == "Leggera2"){
                layout1.tvScale.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${d.hHmmDate}"
                layout1.tvWatch.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${dWatch.hHmmDate}"
            }else{
                layout1.tvScale.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${dWatch.hHmmDate}"
                layout1.tvWatch.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${d.hHmmDate}"
            }
        }else{
            // Here devtype must equal "Leggera2" exactly, and only one time label stays visible
            // while the other is set to GONE.
            if(dataItem.biaHistory?.devtype == "Leggera2"){
                layout1.tvScale.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${d.hHmmDate}"
                layout1.tvWatch.visibility = View.GONE
            }else{
                layout1.tvWatch.text = "${this@BiaReportAdapterV2.context.getString(R.string.sport_module_Time)}:${d.hHmmDate}"
                layout1.tvScale.visibility = View.GONE
            }
        }
        // Any sex value other than "M", including null, takes the female branch.
        if(dataItem.biaHistory?.sex == "M"){
            layout1.tvGender.text = this@BiaReportAdapterV2.context.getString(R.string.bia_android)
            layout1.ivGender.background = ContextCompat.getDrawable(this@BiaReportAdapterV2.context, R.mipmap.ic_apg_android)
            // genderRef is indexed by position, 0 for male and 1 for female, so a non-null list
            // needs two entries or get throws.
            layout1.tvGenderDetail.text = genderRef?.get(0)?.infoValue
            binding.layoutPage5.rangeMale.visibility = View.VISIBLE
            // A missing height is passed as 0 to the range view.
            binding.layoutPage5.rangeMale.setHeight(dataItem.biaHistory?.h?:0)
        }else{
            layout1.tvGender.text = this@BiaReportAdapterV2.context.getString(R.string.bia_gyniod)
            layout1.ivGender.background = ContextCompat.getDrawable(this@BiaReportAdapterV2.context, R.mipmap.ic_apg_gynoid)
            layout1.tvGenderDetail.text = genderRef?.get(1)?.infoValue
            binding.layoutPage5.rangeFemale.visibility = View.VISIBLE
            binding.layoutPage5.rangeFemale.setHeight(dataItem.biaHistory?.h?:0)
        }

        //footer
        val footerDate = binding.layoutPage1.tvDate.text.toString()
        // The footer time prefers tvWatch and falls back to tvScale when tvWatch's text is blank.
        val footerTime = binding.layoutPage1.tvWatch.text.toString().ifBlank {
            binding.layoutPage1.tvScale.text.toString()
        }
        // The same date string is copied into the footers of all five pages.
        binding.layoutPage1.footer1.tvFooterDate.text = footerDate
        binding.layoutPage2.footer2.tvFooterDate.text = footerDate
        binding.layoutPage3.footer3.tvFooterDate.text = footerDate
        binding.layoutPage4.footer4.tvFooterDate.text = footerDate
        binding.layoutPage5.footer5.tvFooterDate.text = footerDate

        binding.layoutPage1.footer1.tvFooterTime.text = footerTime
        binding.layoutPage2.footer2.tvFooterTime.text = footerTime
        binding.layoutPage3.footer3.tvFooterTime.text = footerTime
        binding.layoutPage4.footer4.tvFooterTime.text = footerTime
        binding.layoutPage5.footer5.tvFooterTime.text = footerTime

        // The uid is prefixed with the localized label; a missing uid appears as "null".
        val footerUid = context.getString(R.string.uid_menu_title) + ":" + dataItem.biaHistory?.uid
        binding.layoutPage1.footer1.tvFooterUid.text = footerUid
        binding.layoutPage2.footer2.tvFooterUid.text = footerUid
        binding.layoutPage3.footer3.tvFooterUid.text = footerUid
        binding.layoutPage4.footer4.tvFooterUid.text = footerUid
        binding.layoutPage5.footer5.tvFooterUid.text = footerUid
    }

    private fun setParamInfo(list: List<BiaDataItem>) {
        // Items are matched by runtime type; a subtype not listed is skipped, and a later item of
        // the same type overwrites an earlier one in its widget.
        list.forEach {
            when(it){
                is TbwDataItem ->{
                    binding.layoutPage1.reportItemTbw.setData(it)
                }
                is EcwDataItem ->{
                    binding.layoutPage1.reportItemEcw.setData(it)
                }
                is IcwDataItem ->{
                    binding.layoutPage1.reportItemIcw.setData(it)
                }
                is BcmDataItem ->{
                    binding.layoutPage2.reportItemBcm.setData(it)
                }
                is NakDataItem ->{
                    binding.layoutPage2.reportItemNak.setData(it)
                }
                is EcmDataItem ->{
                    binding.layoutPage2.reportItemEcm.setData(it)
                }
                is IcmDataItem ->{
                    binding.layoutPage2.reportItemIcm.setData(it)
                }
                is FmDataItem ->{
                    binding.layoutPage3.reportItemFm.setData(it)
                }
                is FfmDataItem ->{
                    binding.layoutPage3.reportItemFfm.setData(it)
                }
                is FfmsDataItem ->{
                    binding.layoutPage3.reportItemFfms.setData(it)
                }
                is VscrDataItem ->{
                    binding.layoutPage3.reportItemVscr.setData(it)
                }
                is SkltDataItem ->{
                    binding.layoutPage3.reportItemSklt.setData(it)
                }
                is BcmiDataItem ->{
                    binding.layoutPage4.reportItemBcmi.setData(it)
                }
                is BmiDataItem ->{
                    binding.layoutPage4.reportItemBmi.setData(it)
                }
                is PfDataItem ->{
                    binding.layoutPage4.reportItemPf.setData(it)
                }
                is BmrDataItem ->{
                    binding.layoutPage4.reportItemBmr.setData(it)
                }
                is IwDataItem ->{
                    binding.layoutPage5.reportItemIw.setData(it)

                    // cvrWeight is parsed as a float and shown with one decimal, e.g. "63.24"
                    // becomes "63.2kg"; null gives "0.0kg", and a non-numeric string throws
                    // NumberFormatException.
                    binding.layoutPage5.layoutCvr.tvCvrWeight.text = String.format("%.1fkg", cvrWeight?.toFloat()?:0f)
                    // A missing cvr maps to -1, which leaves the value text as it was.
                    val cvr = it.biaHistory?.cvr?: -1
                    if(cvr>=0){
                        // The shown figure is cvr*100/8, so a cvr of 4 gives 50; the "%", "0" and
                        // "100" arguments fill the other placeholders of the tip string.
                        binding.layoutPage5.layoutCvr.tvCvrValue.text = HtmlCompat.fromHtml(context.getString(R.string.bia_report_tip2, "${it.biaHistory?.cvr?.times(100)?.div(8)}", "%", "0", "100"), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }
                    // The suggestion text is set whenever an IwDataItem is present, whether or not
                    // cvr was available.
                    binding.layoutPage5.layoutCvr.tvCvrSuggestion.text = HtmlCompat.fromHtml(context.getString(R.string.bia_report_danger), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }
        }
    }

}
