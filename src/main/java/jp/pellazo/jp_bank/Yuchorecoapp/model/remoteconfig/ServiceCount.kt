/*
 * Lists the service counts 0 through 10 as constants, plus SERVICE_11_OVER with count 11.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

enum class ServiceCount(val count: Int) {
    SERVICE_0(0),
    SERVICE_1(1),
    SERVICE_2(2),
    SERVICE_3(3),
    SERVICE_4(4),
    SERVICE_5(5),
    SERVICE_6(6),
    SERVICE_7(7),
    SERVICE_8(8),
    SERVICE_9(9),
    SERVICE_10(10),
    SERVICE_11_OVER(11);

    companion object {
        /**
         * Scans values() for an exact count match, so 12 or -1 returns null.
         */
        fun findServiceCount(serviceCount: Int): ServiceCount?{
            for(item in values()) {
                if(item.count == serviceCount){
                    return item
                }
            }
            return null
        }
    }
}
