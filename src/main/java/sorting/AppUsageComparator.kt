package sorting

import app.usage.AppUsageInfo

/** Orders app usage entries by time in the foreground, the most used first. */
class AppUsageComparator(val kind: Int) : Comparator<AppUsageInfo> {
    override fun compare(a: AppUsageInfo, b: AppUsageInfo): Int = b.usageTime.compareTo(a.usageTime)
}
