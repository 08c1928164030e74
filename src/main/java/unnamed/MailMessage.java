/*
 * Represents one mail message as a value with final fields, built from a JSON object whose keys
 * are German. Companion.parse reads the fields through JsonFields, turns the address fields into
 * MailAddress values and the attachment array into MailAttachment values, then calls the
 * mask-taking constructor, which fills defaults for the fields whose bits are set. copy$default
 * builds changed copies the same way, taking each field whose bit is set from the existing
 * message. equals, hashCode and toString cover all 23 fields, so two messages are equal only when
 * every field matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
public final class MailMessage {
	/**
	 * Holds the JSON parser; the single instance lives in the static Companion field of
	 * MailMessage.
	 */
	public static final class Companion {
		/**
		 * A null object fails at the getClass check; what happens with missing or mistyped keys is
		 * decided by JsonFields and by the MailAddress and MailAttachment parsers.
		 */
		public final MailMessage parse(JsonObject jsonObject) {
			MailMessage mailMessage;
			jsonObject.getClass();
			JsonFields jsonFields = JsonFields.INSTANCE;
			int uid = jsonFields.getInt(jsonObject, "uid");
			String folder = jsonFields.getString(jsonObject, "ordner");
			String subject = jsonFields.getString(jsonObject, "betreff");
			// Unlike the list fields, "von" is first narrowed to an object by getObject, because
			// the sender is one address rather than a list.
			MailAddress from = MailAddress.companion.parseFromJson(jsonFields.getObject((JsonElement) jsonObject.get("von")));
			// The raw elements are passed as JsonObject.get returns them, and that is null when a
			// key is absent.
			List to = MailAddress.companion.parseListFromJson((JsonElement) jsonObject.get("an"));
			List cc = MailAddress.companion.parseListFromJson((JsonElement) jsonObject.get("kopie"));
			List bcc = MailAddress.companion.parseListFromJson((JsonElement) jsonObject.get("blindkopie"));
			List replyTo = MailAddress.companion.parseListFromJson((JsonElement) jsonObject.get("antwortAn"));
			String date = jsonFields.getString(jsonObject, "datum");
			String messageId = jsonFields.getString(jsonObject, "messageId");
			String uidValidity = jsonFields.getStringOrNull(jsonObject, "uidValidity");
			// An empty uidValidity is treated as missing, so later code needs only a null check;
			// for example "" becomes null, while "42" is kept.
			if (uidValidity != null && uidValidity.length() == 0) {
				uidValidity = null;
			}
			String text = jsonFields.getString(jsonObject, "text");
			String html = jsonFields.getString(jsonObject, "html");
			boolean htmlTooLarge = jsonFields.getBoolean(jsonObject, "htmlZuGross");
			int externalImageCount = jsonFields.getInt(jsonObject, "externeBilder");
			boolean imagesLoaded = jsonFields.getBoolean(jsonObject, "bilderGeladen");
			Iterable<JsonObject> attachmentObjects = jsonFields.getArray((JsonElement) jsonObject.get("anhaenge"));
			ArrayList attachments = new ArrayList(CollectionSizes.sizeOrDefault(attachmentObjects, 10));
			// Attachments are parsed in array order, so the resulting list keeps the order given
			// in the JSON.
			for (JsonObject attachmentObject : attachmentObjects) {
				attachments.add(MailAttachment.companion.parse(attachmentObject));
			}
			JsonFields fieldReader = JsonFields.INSTANCE;
			// Mask 2097152 sets only the fromArchive bit, so the constructor swaps the passed
			// value for null and keeps form as read; fromArchive is therefore null for every
			// parsed message.
			mailMessage = new MailMessage(uid, folder, subject, from, to, cc, bcc, replyTo, date, messageId, uidValidity, text, html, htmlTooLarge, externalImageCount, imagesLoaded, attachments, fieldReader.getBoolean(jsonObject, "gelesen"), fieldReader.getBoolean(jsonObject, "markiert"), fieldReader.getBoolean(jsonObject, "beantwortet"), fieldReader.getBoolean(jsonObject, "entwurf"), (Long) null, fieldReader.getString(jsonObject, "formular"), 2097152, (DefaultConstructorMarker) null);
			return mailMessage;
		}

		/**
		 * Delegates nothing; the no-argument form is what the marker overload below forwards to.
		 */
		public Companion() {
		}

		/**
		 * Forwards to the no-argument constructor; the static Companion field is created through
		 * this overload.
		 */
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	/**
	 * Rejects null for every reference field except uidValidity and fromArchive, which are the two
	 * nullable ones; the given lists are stored as references, without copying.
	 */
	public MailMessage(int uid, String folder, String subject, MailAddress from, List<MailAddress> to, List<MailAddress> cc, List<MailAddress> bcc, List<MailAddress> replyTo, String date, String messageId, String uidValidity, String text, String html, boolean htmlTooLarge, int externalImageCount, boolean imagesLoaded, List<MailAttachment> attachments, boolean read, boolean flagged, boolean answered, boolean draft, Long fromArchive, String form) {
		// Each getClass() call acts as a null check and throws NullPointerException before any
		// field is assigned.
		folder.getClass();
		subject.getClass();
		from.getClass();
		to.getClass();
		cc.getClass();
		bcc.getClass();
		replyTo.getClass();
		date.getClass();
		messageId.getClass();
		text.getClass();
		html.getClass();
		attachments.getClass();
		form.getClass();
		this.uid = uid;
		this.folder = folder;
		this.subject = subject;
		this.from = from;
		this.to = to;
		this.cc = cc;
		this.bcc = bcc;
		this.replyTo = replyTo;
		this.date = date;
		this.messageId = messageId;
		this.uidValidity = uidValidity;
		this.text = text;
		this.html = html;
		this.htmlTooLarge = htmlTooLarge;
		this.externalImageCount = externalImageCount;
		this.imagesLoaded = imagesLoaded;
		this.attachments = attachments;
		this.read = read;
		this.flagged = flagged;
		this.answered = answered;
		this.draft = draft;
		this.fromArchive = fromArchive;
		this.form = form;
	}

	/**
	 * Bit 2097152 replaces fromArchive with null and bit 4194304 replaces form with the empty
	 * string; no other bit is read here. For example, mask 4194304 with a null form yields form ""
	 * instead of failing the main constructor's null check.
	 */
	public MailMessage(int uid, String folder, String subject, MailAddress from, List to, List cc, List bcc, List replyTo, String date, String messageId, String uidValidity, String text, String html, boolean htmlTooLarge, int externalImageCount, boolean imagesLoaded, List attachments, boolean read, boolean flagged, boolean answered, boolean draft, Long fromArchive, String form, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this(uid, folder, subject, from, to, cc, bcc, replyTo, date, messageId, uidValidity, text, html, htmlTooLarge, externalImageCount, imagesLoaded, attachments, read, flagged, answered, draft, (mask & 2097152) != 0 ? null : fromArchive, (mask & 4194304) != 0 ? "" : form);
	}

	/**
	 * Each set bit in mask keeps the existing value for that field, with bits in parameter order
	 * from 1 for uid up to 4194304 for form. For example, mask 8257535, which sets all 23 bits
	 * except 131072, copies everything and takes only read from the arguments.
	 */
	public static MailMessage copy$default(MailMessage mailMessage, int uid, String folder, String subject, MailAddress from, List to, List cc, List bcc, List replyTo, String date, String messageId, String uidValidity, String text, String html, boolean htmlTooLarge, int externalImageCount, boolean imagesLoaded, List attachments, boolean read, boolean flagged, boolean answered, boolean draft, Long fromArchive, String form, int mask, Object marker) {
		String newForm = form;
		Long newFromArchive = fromArchive;
		boolean newDraft = draft;
		boolean newAnswered = answered;
		boolean newFlagged = flagged;
		boolean newRead = read;
		List newAttachments = attachments;
		boolean newImagesLoaded = imagesLoaded;
		int newExternalImageCount = externalImageCount;
		boolean newHtmlTooLarge = htmlTooLarge;
		String newHtml = html;
		String newText = text;
		String newUidValidity = uidValidity;
		String newMessageId = messageId;
		String newDate = date;
		List newReplyTo = replyTo;
		List newBcc = bcc;
		List newCc = cc;
		List newTo = to;
		MailAddress newFrom = from;
		String newSubject = subject;
		String newFolder = folder;
		int newUid = uid;
		if ((mask & 1) != 0) {
			newUid = mailMessage.uid;
		}
		if ((mask & 2) != 0) {
			newFolder = mailMessage.folder;
		}
		if ((mask & 4) != 0) {
			newSubject = mailMessage.subject;
		}
		if ((mask & 8) != 0) {
			newFrom = mailMessage.from;
		}
		if ((mask & 16) != 0) {
			newTo = mailMessage.to;
		}
		if ((mask & 32) != 0) {
			newCc = mailMessage.cc;
		}
		if ((mask & 64) != 0) {
			newBcc = mailMessage.bcc;
		}
		if ((mask & 128) != 0) {
			newReplyTo = mailMessage.replyTo;
		}
		if ((mask & 256) != 0) {
			newDate = mailMessage.date;
		}
		if ((mask & 512) != 0) {
			newMessageId = mailMessage.messageId;
		}
		if ((mask & 1024) != 0) {
			newUidValidity = mailMessage.uidValidity;
		}
		if ((mask & 2048) != 0) {
			newText = mailMessage.text;
		}
		if ((mask & 4096) != 0) {
			newHtml = mailMessage.html;
		}
		if ((mask & 8192) != 0) {
			newHtmlTooLarge = mailMessage.htmlTooLarge;
		}
		if ((mask & 16384) != 0) {
			newExternalImageCount = mailMessage.externalImageCount;
		}
		if ((mask & 32768) != 0) {
			newImagesLoaded = mailMessage.imagesLoaded;
		}
		if ((mask & 65536) != 0) {
			newAttachments = mailMessage.attachments;
		}
		if ((mask & 131072) != 0) {
			newRead = mailMessage.read;
		}
		if ((mask & 262144) != 0) {
			newFlagged = mailMessage.flagged;
		}
		if ((mask & 524288) != 0) {
			newAnswered = mailMessage.answered;
		}
		if ((mask & 1048576) != 0) {
			newDraft = mailMessage.draft;
		}
		if ((mask & 2097152) != 0) {
			newFromArchive = mailMessage.fromArchive;
		}
		if ((mask & 4194304) != 0) {
			newForm = mailMessage.form;
		}
		// Going through copy gives the new message the same null checks as a freshly built one.
		return mailMessage.copy(newUid, newFolder, newSubject, newFrom, newTo, newCc, newBcc, newReplyTo, newDate, newMessageId, newUidValidity, newText, newHtml, newHtmlTooLarge, newExternalImageCount, newImagesLoaded, newAttachments, newRead, newFlagged, newAnswered, newDraft, newFromArchive, newForm);
	}

	/**
	 * Unlike copy$default, every argument is used as given, so callers must supply all non-null
	 * fields themselves.
	 */
	public final MailMessage copy(int uid, String folder, String subject, MailAddress from, List<MailAddress> to, List<MailAddress> cc, List<MailAddress> bcc, List<MailAddress> replyTo, String date, String messageId, String uidValidity, String text, String html, boolean htmlTooLarge, int externalImageCount, boolean imagesLoaded, List<MailAttachment> attachments, boolean read, boolean flagged, boolean answered, boolean draft, Long fromArchive, String form) {
		folder.getClass();
		subject.getClass();
		from.getClass();
		to.getClass();
		cc.getClass();
		bcc.getClass();
		replyTo.getClass();
		date.getClass();
		messageId.getClass();
		text.getClass();
		html.getClass();
		attachments.getClass();
		form.getClass();
		return new MailMessage(uid, folder, subject, from, to, cc, bcc, replyTo, date, messageId, uidValidity, text, html, htmlTooLarge, externalImageCount, imagesLoaded, attachments, read, flagged, answered, draft, fromArchive, form);
	}

	/**
	 * Compares the fields in declaration order and returns at the first difference; object fields
	 * go through ObjectUtils.safeEquals and primitives through !=, so the lists compare with their
	 * own equals.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MailMessage)) {
			return false;
		}
		MailMessage mailMessage = (MailMessage) obj;
		if (this.uid != mailMessage.uid) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.folder, mailMessage.folder)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.subject, mailMessage.subject)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.from, mailMessage.from)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.to, mailMessage.to)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.cc, mailMessage.cc)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.bcc, mailMessage.bcc)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.replyTo, mailMessage.replyTo)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.date, mailMessage.date)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.messageId, mailMessage.messageId)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.uidValidity, mailMessage.uidValidity)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.text, mailMessage.text)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.html, mailMessage.html)) {
			return false;
		}
		if (this.htmlTooLarge != mailMessage.htmlTooLarge) {
			return false;
		}
		if (this.externalImageCount != mailMessage.externalImageCount) {
			return false;
		}
		if (this.imagesLoaded != mailMessage.imagesLoaded) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.attachments, mailMessage.attachments)) {
			return false;
		}
		if (this.read != mailMessage.read) {
			return false;
		}
		if (this.flagged != mailMessage.flagged) {
			return false;
		}
		if (this.answered != mailMessage.answered) {
			return false;
		}
		if (this.draft != mailMessage.draft) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.fromArchive, mailMessage.fromArchive)) {
			return false;
		}
		if (!ObjectUtils.safeEquals(this.form, mailMessage.form)) {
			return false;
		}
		return true;
	}

	/** The parser under the name MailRepository calls. */
	public static MailMessage parse(JsonObject jsonObject) {
		// Delegates to the one shared Companion instance, so both entry points give identical
		// results.
		return Companion.parse(jsonObject);
	}

	public final List<MailAddress> getBcc() {
		return this.bcc;
	}

	public final List<MailAddress> getCc() {
		return this.cc;
	}

	public final String getDate() {
		return this.date;
	}

	public final int getExternalImageCount() {
		return this.externalImageCount;
	}

	public final Long getFromArchive() {
		return this.fromArchive;
	}

	public final String getHtml() {
		return this.html;
	}

	public final String getText() {
		return this.text;
	}

	public final List<MailAddress> getTo() {
		return this.to;
	}

	public final List<MailAttachment> getAttachments() {
		return this.attachments;
	}

	public final List<MailAddress> getReplyTo() {
		return this.replyTo;
	}

	public final String getForm() {
		return this.form;
	}

	public final int getUid() {
		return this.uid;
	}

	/**
	 * Folds the same 23 fields as equals with the multiply-by-31 pattern, so equal messages hash
	 * equally; a null uidValidity or fromArchive adds 0, and int overflow simply wraps.
	 */
	public int hashCode() {
		int hashCode = ((((((((((((((((((Integer.hashCode(this.uid) * 31) + this.folder.hashCode()) * 31) + this.subject.hashCode()) * 31) + this.from.hashCode()) * 31) + this.to.hashCode()) * 31) + this.cc.hashCode()) * 31) + this.bcc.hashCode()) * 31) + this.replyTo.hashCode()) * 31) + this.date.hashCode()) * 31) + this.messageId.hashCode()) * 31;
		String uidValidity = this.uidValidity;
		int hashCode2 = (((((((((((((((((((((hashCode + (uidValidity == null ? 0 : uidValidity.hashCode())) * 31) + this.text.hashCode()) * 31) + this.html.hashCode()) * 31) + Boolean.hashCode(this.htmlTooLarge)) * 31) + Integer.hashCode(this.externalImageCount)) * 31) + Boolean.hashCode(this.imagesLoaded)) * 31) + this.attachments.hashCode()) * 31) + Boolean.hashCode(this.read)) * 31) + Boolean.hashCode(this.flagged)) * 31) + Boolean.hashCode(this.answered)) * 31) + Boolean.hashCode(this.draft)) * 31;
		Long fromArchive = this.fromArchive;
		return ((hashCode2 + (fromArchive != null ? fromArchive.hashCode() : 0)) * 31) + this.form.hashCode();
	}

	public final boolean isFlagged() {
		return this.flagged;
	}

	public final boolean isHtmlTooLarge() {
		return this.htmlTooLarge;
	}

	public final boolean isImagesLoaded() {
		return this.imagesLoaded;
	}

	public final boolean isRead() {
		return this.read;
	}

	/**
	 * Labels reuse the German JSON key names, plus ausLager for fromArchive, and print the full
	 * text and html bodies, so the result can be very long.
	 */
	public String toString() {
		int uid = this.uid;
		String folder = this.folder;
		String subject = this.subject;
		MailAddress from = this.from;
		List<MailAddress> to = this.to;
		List<MailAddress> cc = this.cc;
		List<MailAddress> bcc = this.bcc;
		List<MailAddress> replyTo = this.replyTo;
		String date = this.date;
		String messageId = this.messageId;
		String uidValidity = this.uidValidity;
		String text = this.text;
		String html = this.html;
		boolean htmlTooLarge = this.htmlTooLarge;
		int externalImageCount = this.externalImageCount;
		boolean imagesLoaded = this.imagesLoaded;
		List<MailAttachment> attachments = this.attachments;
		boolean read = this.read;
		boolean flagged = this.flagged;
		boolean answered = this.answered;
		boolean draft = this.draft;
		Long fromArchive = this.fromArchive;
		return "MailNachricht(uid=" + uid + ", ordner=" + folder + ", betreff=" + subject + ", von=" + from + ", an=" + to + ", kopie=" + cc + ", blindkopie=" + bcc + ", antwortAn=" + replyTo + ", datum=" + date + ", messageId=" + messageId + ", uidValidity=" + uidValidity + ", text=" + text + ", html=" + html + ", htmlZuGross=" + htmlTooLarge + ", externeBilder=" + externalImageCount + ", bilderGeladen=" + imagesLoaded + ", anhaenge=" + attachments + ", gelesen=" + read + ", markiert=" + flagged + ", beantwortet=" + answered + ", entwurf=" + draft + ", ausLager=" + fromArchive + ", formular=" + this.form + ")";
	}

	/**
	 * Created through the marker overload; both Companion.parse callers and MailMessage.parse
	 * reach this instance.
	 */
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

	public final List<MailAttachment> attachments;

	public final int uid;
	public final String folder;
	public final String subject;
	public final MailAddress from;
	public final List<MailAddress> to;
	public final List<MailAddress> cc;
	public final List<MailAddress> bcc;
	public final List<MailAddress> replyTo;
	public final String date;
	public final String messageId;
	/**
	 * parse stores null here rather than an empty string when the JSON value is empty.
	 */
	public final String uidValidity;
	public final String text;
	public final String html;
	public final boolean htmlTooLarge;
	public final int externalImageCount;
	public final boolean imagesLoaded;
	public final boolean read;
	public final boolean flagged;
	public final boolean answered;
	public final boolean draft;
	/**
	 * Not read from JSON; parse always leaves it null, so only direct constructor or copy callers
	 * can set it.
	 */
	public final Long fromArchive;
	/**
	 * Becomes the empty string when the object is built with bit 4194304 set.
	 */
	public final String form;

	// First reply-to address if present, otherwise the sender's
	public final String getReplyAddress() {
		// firstOrNull returns null for an empty replyTo list, and that null is what sends the
		// lookup to the sender.
		MailAddress mailAddress = (MailAddress) CollectionsKt.firstOrNull(this.replyTo);
		if (mailAddress == null) {
			mailAddress = this.from;
		}
		// from passed the constructor's null check, so the fallback address object itself is never
		// null.
		return mailAddress.getAddress();
	}

	public final String getSubject() {
		return this.subject;
	}

	public final String getUidValidity() {
		return this.uidValidity;
	}

	public final MailAddress getFrom() {
		return this.from;
	}
}
