/*
 * Groups a studio list, a type list and one paged goods result into a single object. The Goods
 * page holds its Record items alongside counters for total, size, current page and page count.
 */
package com.lorvovex.app.ui.home.bean

data class GoodsBean(
    val studioList: List<Studio>,
    val typeList: List<Type>,
    val goodsList: Goods
) {

    data class Studio(
        val area: String,
        val distance: Double,
        val id: String,
        val studioAllName: String,
        val studioLogo: String,
        val studioShortName: String
    )

    data class Goods(
        val records: List<Record>,
        val total: Int,
        val size: Int,
        val current: Int,
        val orders: List<String>?,
        val optimizeCountSql: Boolean,
        val searchCount: Boolean,
        val countId: String?,
        val maxLimit: String?,
        val pages: Int
    ) {

        /**
         * Only height is var, so it can be set after the record is built; all other fields stay
         * fixed.
         */
        data class Record(
            var height: Int,
            val id: Int,
            val goodsName: String,
            val goodsImage: List<String>?,
            val price: String?,
            val distance: String?,
            val discount: Double,
            val pageViews: String?,
            val stagePay: Boolean
        ) {
            /**
             * Takes image before name, unlike the primary constructor, and fills height 0, an
             * empty distance and a null pageViews.
             */
            constructor(id: Int, img: List<String>?, name: String, price: String?, discount: Double, stagePay: Boolean) :
                    this(0, id, name, img, price, "", discount, null, stagePay)
        }
    }
}
