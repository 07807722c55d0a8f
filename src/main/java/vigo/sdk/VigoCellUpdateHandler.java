/*
 * Tracks up to two registered cells in the primary and secondary holders and reports how they
 * change between cell scans. onRegisteredCellInfoUpdate reconciles the holders with each new list
 * through updateCellHolders. It passes the resulting active and inactive snapshots to
 * config.vigo.triggerNetworkUpdate for measured scans and sends the ids of registered cells to
 * TriggersManager. getRegisteredCells and onRegisteredCellInfoUpdate lock the same object, so a
 * reader never sees the pair mid-update.
 */
package vigo.sdk;

import android.telephony.CellInfo;

import java.util.ArrayList;
import java.util.List;

import vigo.sdk.transporttest.ConnectionUtils;
import vigo.sdk.transporttest.TriggersManager;

public class VigoCellUpdateHandler {

	public VigoRegisteredCellHolder primary = null;
	public VigoRegisteredCellHolder secondary = null;

	/**
	 * Returns active snapshots with the primary first, and an empty list when no cell is held.
	 */
	public List<VigoRegisteredCellHolder> getRegisteredCells() {
		synchronized (this) {
			List<VigoRegisteredCellHolder> res = new ArrayList<>();
			if (secondary != null) {
				res.add(primary.asActive());
				res.add(secondary.asActive());
			} else if (primary != null){
				res.add(primary.asActive());
			}
			return res;
		}
	}

	public synchronized void onRegisteredCellInfoUpdate(
		List<CellInfo> registered,
		boolean measured,
		long timestamp_ms
	) {
		List<VigoRegisteredCellHolder> holders = updateCellHolders(
			registered,
			timestamp_ms
		);
		// Unmeasured scans still update the holders, but only measured scans that produce changes
		// are reported.
		if (measured && !holders.isEmpty()) {
			config.vigo.triggerNetworkUpdate(holders);
		}
		List<Long> cellIds = new ArrayList<>();
		// Ids are gathered separately from the holders, only from entries flagged as registered,
		// and are sent even when no holder changed.
		for (CellInfo info : registered) {
			if (info.isRegistered()) {
				cellIds.add(ConnectionUtils.Companion.getCellId(info));
			}
		}
		if (!cellIds.isEmpty()) {
			TriggersManager.INSTANCE.onCellChanged(cellIds);
		}
	}

	/**
	 * Returns transitions in the order they happened: asInactive snapshots for holders that lost
	 * their cell and asActive snapshots for holders on a new or moved cell. A holder for which
	 * hasChanged is false gets appendSignal; otherwise it gets handover.
	 */
	public final List<VigoRegisteredCellHolder> updateCellHolders(
		List<CellInfo> registered,
		long timestamp_ms
	) {
		boolean result = false;
		for (CellInfo info : registered) {

		}
		List<VigoRegisteredCellHolder> handovers = new ArrayList<>();
		// With three or more cells nothing is updated and result stays false, so the list returned
		// is empty.
		if (registered.size() > 2) {
			// more than two registered cells are not handled
		} else if (registered.size() == 1) {
			CellInfo primaryInfo = registered.get(0);
			if (primary == null) {
				primary = new VigoRegisteredCellHolder();
				primary.handover(primaryInfo, timestamp_ms);
				handovers.add(primary.asActive());
				result = true;
			} else if (primary.hasChanged(primaryInfo)) {
				handovers.add(primary.asInactive());
				if (secondary == null) {
					primary.handover(primaryInfo, timestamp_ms);
					handovers.add(primary.asActive());
				} else {
					primary = secondary;
					secondary = null;

					if (!primary.hasChanged(primaryInfo)) {
						primary.appendSignal(primaryInfo, timestamp_ms);
					} else {
						handovers.add(primary.asInactive());
						primary.handover(primaryInfo, timestamp_ms);
					}

					handovers.add(primary.asActive());
				}
				result = true;
			} else {
				// Same single cell as before: a secondary, if present, is dropped and reported
				// inactive, and the primary is reported active again.
				primary.appendSignal(primaryInfo, timestamp_ms);

				if (secondary != null) {
					handovers.add(primary.asActive());
					handovers.add(secondary.asInactive());
					secondary = null;
					result = true;
				}
			}
		}
		// Cells can change position in the list between scans, so each info is checked against
		// both holders before any handover.
		if (registered.size() == 2) {
			CellInfo primaryInfo = registered.get(0);
			CellInfo secondaryInfo = registered.get(1);

			if (primary == null) {
				primary = new VigoRegisteredCellHolder();
				primary.handover(primaryInfo, timestamp_ms);

				secondary = new VigoRegisteredCellHolder();
				secondary.handover(secondaryInfo, timestamp_ms);

				handovers.add(primary.asActive());
				handovers.add(secondary.asActive());

				result = true;
			} else if (primary.hasChanged(primaryInfo)) {
				if (primary.hasChanged(secondaryInfo)) {
					handovers.add(primary.asInactive());
					if (secondary == null) {
						primary.handover(primaryInfo, timestamp_ms);
						handovers.add(primary.asActive());

						secondary = new VigoRegisteredCellHolder();
						secondary.handover(secondaryInfo, timestamp_ms);
						handovers.add(secondary.asActive());
					} else {
						if (secondary.hasChanged(primaryInfo)) {
							primary.handover(primaryInfo, timestamp_ms);
							handovers.add(primary.asActive());

							if (secondary.hasChanged(secondaryInfo)) {
								handovers.add(secondary.asInactive());
								secondary.handover(secondaryInfo, timestamp_ms);
							} else {
								secondary.appendSignal(secondaryInfo, timestamp_ms);
							}
						} else {
							// The secondary still matches the first info, so that cell has moved
							// to the front. The secondary keeps following it, and the primary is
							// handed over to the second info; both are then reported active.
							primary.handover(secondaryInfo, timestamp_ms);
							handovers.add(primary.asActive());
							secondary.appendSignal(primaryInfo, timestamp_ms);
						}

						handovers.add(secondary.asActive());
					}
					result = true;
				} else {
					// The primary matches the second info, so it keeps its cell and the secondary
					// slot follows the first info.
					primary.appendSignal(secondaryInfo, timestamp_ms);
					if (secondary == null) {
						secondary = new VigoRegisteredCellHolder();
						secondary.handover(primaryInfo, timestamp_ms);

						handovers.add(primary.asActive());
						handovers.add(secondary.asActive());
						result = true;
					} else {
						if (secondary.hasChanged(primaryInfo)) {
							handovers.add(primary.asActive());
							handovers.add(secondary.asInactive());
							secondary.handover(primaryInfo, timestamp_ms);
							handovers.add(secondary.asActive());
							result = true;
						} else {
							secondary.appendSignal(primaryInfo, timestamp_ms);
						}
					}
				}
			} else {
				// The primary is unchanged, so only a new or changed secondary is reported, and a
				// stable pair produces no changes.
				primary.appendSignal(primaryInfo, timestamp_ms);

				if (secondary == null) {
					secondary = new VigoRegisteredCellHolder();
					secondary.handover(secondaryInfo, timestamp_ms);
					handovers.add(secondary.asActive());
					result = true;
				} else {
					if (secondary.hasChanged(secondaryInfo)) {
						handovers.add(secondary.asInactive());
						secondary.handover(secondaryInfo, timestamp_ms);
						handovers.add(secondary.asActive());
						result = true;
					} else {
						secondary.appendSignal(secondaryInfo, timestamp_ms);
					}
				}
			}
		}
		// An empty scan releases both holders. result is set even when nothing was held, in which
		// case the list is still empty.
		if (registered.size() == 0) {
			if (primary != null) {
				handovers.add(primary.asInactive());
				primary = null;
			}
			if (secondary != null) {
				handovers.add(secondary.asInactive());
				secondary = null;
			}
			result = true;
		}
		// Paths that only appended signals leave result false, so a scan without changes reports
		// nothing.
		if (!result) {
			handovers = new ArrayList<>();
		}
		return handovers;
	}
}
