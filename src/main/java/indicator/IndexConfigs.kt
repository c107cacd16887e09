package indicator

import com.peltalix.www.app.IndicatorConfig
import com.peltalix.www.bean.IndexParameterBean

/**
 * The parameters of the chart's indicators as the K-line labels read them: `params` is the
 * comma-separated list of the periods in use ("5,10,20,40,60" for MA), taken from the saved
 * indicator settings (IndicatorConfig), a changed value before its default, zeros left out.
 */
object IndexConfigs {
    class MaConfig(val params: String = join(IndicatorConfig.maDefaults()))
    class EmaConfig(val params: String = join(IndicatorConfig.emaDefaults()))
    class PbConfig(val params: String = join(IndicatorConfig.pubuDefaults()))
    class SarConfig(val params: String = join(IndicatorConfig.sarDefaults()))
    class RsiConfig(val params: String = join(IndicatorConfig.rsiDefaults()))
    class BiasConfig(val params: String = join(IndicatorConfig.biasDefaults()))

    fun join(list: List<IndexParameterBean>?): String = (list ?: emptyList())
        .map { it.changeValue.ifBlank { it.defaultValue } }
        .filter { it.isNotBlank() && it.toDoubleOrNull() != 0.0 }
        .joinToString(",")
}
