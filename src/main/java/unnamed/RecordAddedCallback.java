/*
 * Called by AddRecordDialog on the chart page: adds the entered record to the baby whose id was
 * captured when the dialog opened.
 */
package unnamed;

public final class RecordAddedCallback {
    public final GrowthChartFragment fragment;
    public final long babyId;

    public RecordAddedCallback(GrowthChartFragment fragment, long babyId) {
        this.fragment = fragment;
        this.babyId = babyId;
    }
}
