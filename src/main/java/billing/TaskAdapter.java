/*
 * Packs several unrelated behaviours into one class, chosen by the kind code set at construction
 * and working on two untyped slots, primary and secondary. Each constructor fixes kind and what
 * the slots hold. Each interface method casts the slots to the types it expects, so a method must
 * only be called on an instance built for it. The behaviours include buffering an offline ping in
 * SQLite, parsing four-byte table entries into section readers, dispatching ping URLs or chaining
 * futures, building a ContextStore from two providers, and caching a frozen copy of a map.
 */
package billing;

import app.ads.client.RemoteInfoSource;

import ads.BitReader;
import ads.EventPayload;
import ads.PingDispatcher;
import ads.TimestampSource;
import ads.EventReceiver;
import ads.AdSession;
import ads.ResultCallback;
import ads.AdInfo;
import ads.OutputSink;
import ads.PayloadReader;
import ads.SectionReader;
import ads.UrlBuilder;
import ads.FutureUtils;
import ads.PendingResult;
import ads.CallbackRunnable;
import ads.DatabaseTask;
import ads.FutureBatch;
import ads.TableReader;
import ads.FailureHandler;
import ads.ByteReader;
import ads.OfflinePingStore;
import ads.StreamExtractor;
import ads.AdLogger;
import ads.NextStep;
import ads.AdContext;
import ads.CompletionCallback;
import ads.OfflinePing;
import ads.TrackIds;
import ads.SequentialRunner;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import common.ClientLogger;
import common.SchedulerService;
import common.AdUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public final class TaskAdapter implements Provider, PayloadReader, ResultCallback,
		DatabaseTask {

	// selects which of the combined behaviours this instance performs
	public final int kind;
	/**
	 * What this slot holds depends on kind; every constructor assigns it, and the swapped
	 * constructor puts its second argument here.
	 */
	public final Object primary;
	/**
	 * Left non-final so getCachedMap can fill it lazily; it starts null under the no-argument
	 * constructor.
	 */
	public Object secondary;

	/**
	 * Map-cache mode: primary starts as an empty mutable map, and getCachedMap later snapshots its
	 * contents.
	 */
	public TaskAdapter() {
		kind = 8;
		primary = new HashMap<>();
	}

	/**
	 * Ignores kind and expects an OfflinePingStore in primary and the OfflinePing in secondary. It
	 * inserts one row, then asks the scheduler service to run the sender; a missing service skips
	 * scheduling and a RemoteException is only logged, so the row stays buffered either way.
	 */
	@Override
	public final Object apply(Object object) {
		OfflinePingStore pingStore = (OfflinePingStore) primary;
		OfflinePing ping = (OfflinePing) secondary;
		SQLiteDatabase database = (SQLiteDatabase) object;
		Objects.requireNonNull(pingStore);
		ContentValues values = new ContentValues();
		values.put("timestamp", Long.valueOf(ping.timestamp));
		values.put("gws_query_id", ping.queryId);
		values.put("url", ping.url);
		// The stored state is one less than the ping's eventState; for example, 1 is stored as 0.
		values.put("event_state", Integer.valueOf(ping.eventState - 1));
		database.insert("offline_buffered_pings", null, values);
		AdUtils utils = core.Services.INSTANCE.utils;
		SchedulerService service = AdUtils.getService( pingStore.context);
		if (service != null) {
			try {
				Context context = pingStore.context;
				service.schedule(new remote.ObjectHandle<>(context));
			} catch (RemoteException e) {
				ClientLogger.error("Failed to schedule offline ping sender.", e);
			}
		}
		return null;
	}

	/**
	 * Needs the four-byte BitReader in primary and the StreamExtractor in secondary, as the
	 * StreamExtractor constructor sets them. A first byte other than 0, or a second byte without
	 * its top bit, returns without change.
	 */
	@Override
	public final void readSegments(ByteReader reader) {
		if (reader.readUnsignedByte() != 0) {
			return;
		}
		if ((reader.readUnsignedByte() & 0x80) == 0) {
			return;
		}
		reader.skipBytes(6);
		// every entry takes four bytes
		int count = (reader.limit - reader.position) / 4;
		// The count is fixed from the bytes left after the skip: 14 remaining bytes give 3
		// entries, and the last 2 are ignored.
		for (int index = 0; index < count; index++) {
			reader.readInto((BitReader) primary, 4);
			int value = ((BitReader) primary).readBits(16);
			((BitReader) primary).skipBits(3);
			// A zero value carries no id to register, so its 13 bits are passed over.
			if (value == 0) {
				((BitReader) primary).skipBits(13);
			} else {
				int id = ((BitReader) primary).readBits(13);
				// Each id is registered only once; a repeated id neither replaces its reader nor
				// raises tableCount.
				if (((StreamExtractor) secondary).readers.get(id) == null) {
					StreamExtractor extractor = (StreamExtractor) secondary;
					extractor.readers.put(id, new SectionReader(new TableReader(extractor, id)));
					((StreamExtractor) secondary).tableCount++;
				}
			}
		}
		((StreamExtractor) secondary).readers.remove(0);
	}

	/**
	 * Does nothing for every kind.
	 */
	@Override
	public final void init(TimestampSource source, OutputSink output, TrackIds trackIds) {

	}

	/**
	 * Kind 0: the listener is wrapped together with this adapter in a ListenerHolder.
	 */
	public TaskAdapter(Context context, UpdateListener listener) {
		kind = 0;
		primary = context;
		secondary = new ListenerHolder(this, listener);
	}

	/**
	 * Kind 4 still dispatches a ping URL, with null where a success passes the result string. Kind
	 * 5 reports the failure and then finishes the runner, and any other kind ignores failures.
	 */
	@Override
	public final void onFailure(Throwable th) {
		switch (kind) {
			case 4: {
				AdSession session = (AdSession) secondary;
				PingDispatcher dispatcher = session.dispatcher;
				UrlBuilder builder = session.urlBuilder;
				AdContext adContext = session.adContext;
				AdInfo info = session.adInfo;
				dispatcher.dispatch(builder.build(adContext, info, false, (String) primary, null, info.extras));
				return;
			}
			case 5:
				((ResultCallback) primary).onFailure(th);
				SequentialRunner.finish((SequentialRunner) secondary);
				return;
			default:
				return;
		}
	}

	@Override
	public final void dispatchResult( Object object ) {
		switch ( kind )
		{
			case 4:
			{
				String value = (String) object;
				AdSession session = (AdSession) secondary;
				PingDispatcher dispatcher = session.dispatcher;
				UrlBuilder builder = session.urlBuilder;
				AdContext adContext = session.adContext;
				AdInfo info = session.adInfo;
				dispatcher.dispatch(builder.build(adContext, info, false, (String) primary, value, info.extras));
				return;
			}
			case 5: {
				FutureBatch batch = (FutureBatch) object;
				SequentialRunner runner = (SequentialRunner) secondary;
				List futures = batch.futures;
				ResultCallback callback = (ResultCallback) primary;
				// A null or empty list completes at once by running a CallbackRunnable on the
				// runner's executor.
				if (futures != null && !futures.isEmpty()) {
					// Each pass wraps the previous chain: a FailureHandler catches any Throwable
					// from it, then a NextStep for the next future is applied, all on the runner's
					// executor. CompletionCallback is attached to the final link.
					PendingResult chain = FutureUtils.immediate(null);
					for (PendingResult next : (List<PendingResult>) futures) {
						chain = FutureUtils.transform(FutureUtils.catching(chain, Throwable.class, new FailureHandler(callback), runner.executor), new NextStep(runner, callback, next, 0), runner.executor);
					}
					FutureUtils.addCallback(chain, new CompletionCallback(runner, callback), runner.executor);
				} else {
					runner.executor.execute(new CallbackRunnable(callback, 1));
				}
				return;
			}
			// Every other kind, including 6 from the (String, EventPayload) constructor, casts
			// object to EventReceiver and hands it the stored string and payload.
			default:
				((EventReceiver) object).onEvent( (String) primary, (EventPayload) secondary );
		}
	}

	/**
	 * Ignores kind: both slots must be Providers, the first yielding a Context, and each call
	 * builds a new ContextStore.
	 */
	@Override
	public final Object get() {
		Context context = (Context) ((Provider) primary).get();
		Object config = ((Provider) secondary).get();
		return new store.ContextStore( context, (store.StoreConfig) config );
	}

	public TaskAdapter( Object first, Object second, int type )
	{
		kind = type;
		primary = first;
		secondary = second;
	}

	@Override
	public final String toString(  )
	{
		switch ( kind )
		{
			// Returns the info string read at construction, which is null if that remote read
			// failed.
			case 2:
			{
				return (String) primary;
			}
			default:
				return super.toString(  );
		}
	}

	/**
	 * The remote info is fetched once here; a RemoteException is logged and leaves primary null.
	 */
	public TaskAdapter(RemoteInfoSource source) {
		kind = 2;
		secondary = source;
		String info;
		try {
			info = source.getInfo();
		} catch (RemoteException e) {
			AdLogger.error("", e);
			info = null;
		}
		primary = info;
	}

	public TaskAdapter( String value, EventPayload payload )
	{
		kind = 6;
		primary = value;
		secondary = payload;
	}

	/**
	 * The four-byte buffer matches the entry size that readSegments copies into it.
	 */
	public TaskAdapter(StreamExtractor extractor) {
		kind = 3;
		secondary = extractor;
		primary = new BitReader(new byte[4], 4);
	}

	// the marker parameter only tells this constructor apart; the first two arguments are stored swapped
	public TaskAdapter(Object first, Object second, int type, android.support.v4.media.a_2 marker) {
		kind = type;
		secondary = first;
		primary = second;
	}

	/**
	 * Built from primary's contents on the first call and reused afterwards, so later changes to
	 * that map are not seen. Synchronized so that concurrent first calls create a single copy.
	 */
	public final synchronized Map getCachedMap() {
		if (secondary == null) {
			secondary = Collections.unmodifiableMap(new HashMap<>((Map) primary));
		}
		return (Map) secondary;
	}
}
