/*
 * Immutable value holding a mail ready for composing: the mailbox key, sender label, comma-joined
 * address strings, subject, body, a MailReference back to a source message, and ids for draft,
 * client, outbox and identity. The Companion builds templates from an existing message for reply,
 * reply-all, forward, draft reply and reopening a draft. Each factory formats addresses, prefixes
 * the subject through MailFormatter and lets the bitmask constructor fill the fields it leaves
 * unset. copy and copy$default change some fields and keep the rest, and equals and hashCode cover
 * all thirteen fields, so two templates match only when every field does.
 */
package unnamed;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class MailTemplate {
	/**
	 * Shared instance that holds the factory methods and the randomUuid used by newSendKey and the
	 * defaulting constructor.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Uid of the draft message this template reopens; only createDraft sets it, and every other
	 * factory leaves it null through mask bit 256.
	 */
	public final Integer draftUid;
	/**
	 * Attachments added locally; the defaulting constructor fills it from az1.n() when bit 2048 is
	 * set.
	 */
	public final List localAttachments;
	/**
	 * By default (bit 4096) a random UUID in lower case, unlike clientId, which randomUuid
	 * upper-cases.
	 */
	public final String identifier;
	/**
	 * Each factory sets its kind to "antworten", "weiterleiten" or "entwurf".
	 */
	public final MailReference reference;
	public final String clientId;
	/**
	 * Every Companion factory leaves this null through mask bit 1024.
	 */
	public final String outboxId;
	public final String sender;
	public final String to;
	public final String subject;
	public final String body;
	public final String mailbox;
	public final String cc;
	public final String bcc;

	/** A new clientId, so the server takes the mail as a new one (the compose screen's "send key"). */
	public static String newSendKey() {
		// Upper-cased, like every clientId the defaulting constructor generates.
		return Companion.randomUuid();
	}

	public final String getMailbox() {
		return this.mailbox;
	}

	public final String getSender() {
		return this.sender;
	}

	public final String getTo() {
		return this.to;
	}

	public final String getCc() {
		return this.cc;
	}

	public final String getBcc() {
		return this.bcc;
	}

	public final String getSubject() {
		return this.subject;
	}

	public final String getBody() {
		return this.body;
	}

	public final MailReference getReference() {
		return this.reference;
	}

	public final String getClientId() {
		return this.clientId;
	}

	public final Integer getDraftUid() {
		return this.draftUid;
	}

	public final String getIdentifier() {
		return this.identifier;
	}

	public final List getLocalAttachments() {
		return this.localAttachments;
	}

	public final String getOutboxId() {
		return this.outboxId;
	}

	/**
	 * Stores every argument as given, with no checks; hashCode later dereferences every field
	 * except reference, draftUid and outboxId, so those ten must be non-null.
	 */
	public MailTemplate(String mailbox, String sender, String to, String cc, String bcc, String subject, String body, MailReference reference, Integer draftUid, String clientId, String outboxId, List localAttachments, String identifier) {
		super();
		this.mailbox = mailbox;
		this.sender = sender;
		this.to = to;
		this.cc = cc;
		this.bcc = bcc;
		this.subject = subject;
		this.body = body;
		this.reference = reference;
		this.draftUid = draftUid;
		this.clientId = clientId;
		this.outboxId = outboxId;
		this.localAttachments = localAttachments;
		this.identifier = identifier;
	}

	/**
	 * Bit 1<<i set in mask replaces the i-th argument with a default; bits 1 and 2 (mailbox,
	 * sender) have none. Text fields become "", reference, draftUid and outboxId null, clientId a
	 * fresh upper-case key, attachments az1.n(), identifier a random UUID. Example: mask 7680 =
	 * 512+1024+2048+4096 replaces only clientId, outboxId, localAttachments and identifier, so
	 * createDraft keeps its own addresses, subject and body. marker is ignored.
	 */
	public MailTemplate(String mailbox, String sender, String to, String cc, String bcc, String subject, String body, MailReference reference, Integer draftUid, String clientId, String outboxId, List localAttachments, String identifier, int mask, DefaultConstructorMarker marker) {
		this(mailbox, sender,
				(mask & 4) != 0 ? "" : to,
				(mask & 8) != 0 ? "" : cc,
				(mask & 16) != 0 ? "" : bcc,
				(mask & 32) != 0 ? "" : subject,
				(mask & 64) != 0 ? "" : body,
				(mask & 128) != 0 ? null : reference,
				(mask & 256) != 0 ? null : draftUid,
				(mask & 512) != 0 ? Companion.randomUuid() : clientId,
				(mask & 1024) != 0 ? null : outboxId,
				(mask & 2048) != 0 ? az1.n() : localAttachments,
				(mask & 4096) != 0 ? UUID.randomUUID().toString() : identifier);
	}

	/**
	 * Uses the same bit positions as the defaulting constructor, but a set bit keeps the
	 * template's own value and a clear bit takes the argument. Example: mask 8191 (all thirteen
	 * bits) returns an equal copy, while 8127 (all but 64) replaces only the body. marker is
	 * ignored.
	 */
	public static MailTemplate copy$default(MailTemplate template, String mailbox, String sender, String to, String cc, String bcc, String subject, String body, MailReference reference, Integer draftUid, String clientId, String outboxId, List localAttachments, String identifier, int mask, Object marker) {
		return template.copy(
				(mask & 1) != 0 ? template.mailbox : mailbox,
				(mask & 2) != 0 ? template.sender : sender,
				(mask & 4) != 0 ? template.to : to,
				(mask & 8) != 0 ? template.cc : cc,
				(mask & 16) != 0 ? template.bcc : bcc,
				(mask & 32) != 0 ? template.subject : subject,
				(mask & 64) != 0 ? template.body : body,
				(mask & 128) != 0 ? template.reference : reference,
				(mask & 256) != 0 ? template.draftUid : draftUid,
				(mask & 512) != 0 ? template.clientId : clientId,
				(mask & 1024) != 0 ? template.outboxId : outboxId,
				(mask & 2048) != 0 ? template.localAttachments : localAttachments,
				(mask & 4096) != 0 ? template.identifier : identifier);
	}

	/**
	 * Always builds a new instance, even when every argument equals the current field.
	 */
	public final MailTemplate copy(String mailbox, String sender, String to, String cc, String bcc, String subject, String body, MailReference reference, Integer draftUid, String clientId, String outboxId, List localAttachments, String identifier) {
		return new MailTemplate(mailbox, sender, to, cc, bcc, subject, body, reference, draftUid, clientId, outboxId, localAttachments, identifier);
	}

	@Override
	public boolean equals(Object other) {
		// Compares the thirteen fields with ed6.c in constructor order and returns false at the
		// first that differs; the class is final, so the instanceof test is an exact type check.
		if (this == other) {
			return true;
		} else if (!(other instanceof MailTemplate)) {
			return false;
		} else {
			MailTemplate template = (MailTemplate)other;
			if (!ed6.c(this.mailbox, template.mailbox)) {
				return false;
			} else if (!ed6.c(this.sender, template.sender)) {
				return false;
			} else if (!ed6.c(this.to, template.to)) {
				return false;
			} else if (!ed6.c(this.cc, template.cc)) {
				return false;
			} else if (!ed6.c(this.bcc, template.bcc)) {
				return false;
			} else if (!ed6.c(this.subject, template.subject)) {
				return false;
			} else if (!ed6.c(this.body, template.body)) {
				return false;
			} else if (!ed6.c(this.reference, template.reference)) {
				return false;
			} else if (!ed6.c(this.draftUid, template.draftUid)) {
				return false;
			} else if (!ed6.c(this.clientId, template.clientId)) {
				return false;
			} else if (!ed6.c(this.outboxId, template.outboxId)) {
				return false;
			} else if (!ed6.c(this.localAttachments, template.localAttachments)) {
				return false;
			} else {
				return ed6.c(this.identifier, template.identifier);
			}
		}
	}

	@Override
	public int hashCode() {
		// A multiply-by-31 fold over the fields in constructor order; the seven text fields are
		// dereferenced here without a null check.
		int result = ((((((this.mailbox.hashCode() * 31 + this.sender.hashCode()) * 31 + this.to.hashCode()) * 31
				+ this.cc.hashCode()) * 31 + this.bcc.hashCode()) * 31 + this.subject.hashCode()) * 31
				+ this.body.hashCode()) * 31;
		MailReference reference = this.reference;
		// reference, draftUid and outboxId may be null and then add 0 to the fold.
		result = (result + (reference == null ? 0 : reference.hashCode())) * 31;
		Integer draftUid = this.draftUid;
		result = ((result + (draftUid == null ? 0 : draftUid.hashCode())) * 31 + this.clientId.hashCode()) * 31;
		String outboxId = this.outboxId;
		result = ((result + (outboxId == null ? 0 : outboxId.hashCode())) * 31 + this.localAttachments.hashCode()) * 31;
		return result + this.identifier.hashCode();
	}

	@Override
	public String toString() {
		String mailbox = this.mailbox;
		String sender = this.sender;
		String to = this.to;
		String cc = this.cc;
		String bcc = this.bcc;
		String subject = this.subject;
		String body = this.body;
		MailReference reference = this.reference;
		Integer draftUid = this.draftUid;
		String clientId = this.clientId;
		String outboxId = this.outboxId;
		List localAttachments = this.localAttachments;
		String identifier = this.identifier;
		// The labels are German words that differ from the field names, and the body and all
		// addresses are printed in full.
		return "MailVorlage(postfach=" + mailbox + ", absender=" + sender + ", an=" + to + ", kopie=" + cc + ", blindkopie=" + bcc + ", betreff=" + subject + ", text=" + body + ", bezug=" + reference + ", entwurfUid=" + draftUid + ", clientId=" + clientId + ", ausgangId=" + outboxId + ", lokaleAnhaenge=" + localAttachments + ", kennung=" + identifier + ")";
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Each of the six format* helpers in this Companion returns address.zuFormat() unchanged;
		 * they differ only in which join passes them in.
		 */
		public static CharSequence formatDraftTo(MailAddress address) {
			return address.zuFormat();
		}

		public static CharSequence formatReplyCc(MailAddress address) {
			return address.zuFormat();
		}

		/**
		 * Prefixes one body line for quoting; an empty line becomes "> " alone.
		 */
		public static CharSequence quoteLine(String line) {
			return "> ".concat(line);
		}

		public static CharSequence formatReplyTo(MailAddress address) {
			return address.zuFormat();
		}

		public static CharSequence formatDraftCc(MailAddress address) {
			return address.zuFormat();
		}

		public static CharSequence formatForwardTo(MailAddress address) {
			return address.zuFormat();
		}

		public static CharSequence formatDraftBcc(MailAddress address) {
			return address.zuFormat();
		}

		public final MailTemplate createReply(MailMessage message, MailLocation location, boolean replyToAll, ZoneId zoneId) {
			// The reply goes to the address iz1.j0 yields from the Reply-To list, or to From when
			// that is null.
			MailAddress replyAddress = (MailAddress) iz1.j0(message.getReplyTo());
			if (replyAddress == null) {
				replyAddress = message.getFrom();
			}

			// The sending mailbox's label, lower-cased with Locale.ROOT, stands for the user's own
			// address; every comparison below lower-cases both sides, so case is ignored.
			String ownAddress = location.getLabel().toLowerCase(Locale.ROOT);
			// The reply target is always the first To entry; with replyToAll false it is the only
			// one and CC stays az1.n().
			List recipients = az1.t(new MailAddress[]{replyAddress});
			Collection ccRecipients = az1.n();
			if (replyToAll) {
				// everyone else from "to", without the own mailbox and the replied-to address
				Collection otherRecipients = new ArrayList<>();
				for (Object recipient : message.getTo()) {
					String address = ((MailAddress) recipient).getAdresse().toLowerCase(Locale.ROOT);
					if (!ed6.c(address, ownAddress)
							&& !ed6.c(address, replyAddress.getAdresse().toLowerCase(Locale.ROOT))) {
						otherRecipients.add(recipient);
					}
				}
				// Example: replying to alice@x from label "Me@x" with original To = [me@x, bob@x,
				// Alice@x] gives To alice@x, bob@x, as me@x and the second Alice are both dropped.
				fz1.C(recipients, otherRecipients);

				// CC keeps every original CC entry except the own address; unlike To, the
				// replied-to address is not removed here.
				ccRecipients = new ArrayList<>();
				for (Object recipient : message.getCc()) {
					String address = ((MailAddress) recipient).getAdresse().toLowerCase(Locale.ROOT);
					if (!ed6.c(address, ownAddress)) {
						ccRecipients.add(recipient);
					}
				}
			}

			// Splits the original text on "\n", prefixes each line through quoteLine and rejoins
			// with "\n"; "Hi\nBye" becomes "> Hi\n> Bye".
			String quotedText = iz1.r0(ptb.N0(message.getText(), new String[]{"\n"}, false, 0, 6, null), "\n", null, null, 0, null,
					line -> quoteLine((String) line), 30, null);
			MailFormatter formatter;
			// Mask 7952 sets bit 16, so the null passed for bcc becomes "", and it nulls draftUid
			// and outboxId and generates clientId, attachments and identifier. The body opens with
			// two blank lines for the new text, then an attribution line with the date in zoneId
			// and the sender's display name, then the quote.
			return new MailTemplate(
					location.getKey(),
					location.getLabel(),
					iz1.r0(recipients, ", ", null, null, 0, null, address -> formatReplyTo((MailAddress) address), 30, null),
					iz1.r0(ccRecipients, ", ", null, null, 0, null, address -> formatReplyCc((MailAddress) address), 30, null),
					null,
					(formatter = MailFormatter.INSTANCE).prefixSubject(message.getSubject(), "Re:"),
					"\n\nAm " + formatter.formatDateTime(message.getDate(), zoneId) + " schrieb " + message.getFrom().anzeigeName() + ":\n" + quotedText,
					new MailReference("antworten", location.getTerminal().getPfad(), message.getUid(), false, message.getUidValidity()),
					null,
					null,
					null,
					null,
					null,
					7952,
					null);
		}

		/**
		 * Bit 8 marks zoneId, the fourth parameter, as omitted; it then falls back to the system
		 * default zone.
		 */
		public static MailTemplate createReply$default(MailTemplate.Companion companion, MailMessage message, MailLocation location, boolean replyToAll, ZoneId zoneId, int mask, Object marker) {
			if ((mask & 8) != 0) {
				zoneId = ZoneId.systemDefault();
			}

			return companion.createReply(message, location, replyToAll, zoneId);
		}

		public final MailTemplate createForward(MailMessage message, MailLocation location, ZoneId zoneId) {
			// The original To list is formatted only for the quoted header below; mask 7964 sets
			// bits 4, 8 and 16, so the template's own To, CC and BCC become "".
			String to = iz1.r0(message.getTo(), ", ", null, null, 0, null, address -> formatForwardTo((MailAddress) address), 30, null);
			String mailbox = location.getKey();
			String sender = location.getLabel();

			MailFormatter formatter = MailFormatter.INSTANCE;
			String subject = formatter.prefixSubject(message.getSubject(), "WG:");
			StringBuilder body = new StringBuilder();

			// Layout: two blank lines for the user's text, then a header block with From, date in
			// zoneId, subject and the original To, a blank line and the original text, not quoted.
			body.append("\n\nAnfang der weitergeleiteten Nachricht:\n\nVon: ");
			body.append(message.getFrom().zuFormat());
			body.append("\nDatum: ");
			body.append(formatter.formatDateTime(message.getDate(), zoneId));
			body.append("\nBetreff: ");
			body.append(message.getSubject());
			body.append("\nAn: ");
			body.append(to);
			body.append("\n\n");
			body.append(message.getText());
			String terminalId = location.getTerminal().getPfad();
			int uid = message.getUid();
			boolean hasRegularAttachments = false;
			// The forward counts as carrying attachments if at least one is not inline; the loop
			// stops at the first such, and a message with only inline parts gives false.
			for (Object attachment : message.getAttachments()) {
				if (!((MailAttachment) attachment).isInline()) {
					hasRegularAttachments = true;
					break;
				}
			}
			MailReference reference = new MailReference("weiterleiten", terminalId, uid, hasRegularAttachments, message.getUidValidity());
			return new MailTemplate(mailbox, sender, null, null, null, subject, body.toString(), reference, null, null, null, null, null, 7964, null);
		}

		/**
		 * Bit 4 marks zoneId, the third parameter, as omitted and defaults it to the system zone.
		 */
		public static MailTemplate createForward$default(MailTemplate.Companion companion, MailMessage message, MailLocation location, ZoneId zoneId, int mask, Object marker) {
			if ((mask & 4) != 0) {
				zoneId = ZoneId.systemDefault();
			}

			return companion.createForward(message, location, zoneId);
		}

		/**
		 * Builds the reply only from filter's sender, subject and uid; mask 8024 (bits 8, 16, 64
		 * and 256 plus 512 to 4096) sets cc, bcc and body to "" and draftUid to null. uidValidity
		 * comes from the caller, not from filter.
		 */
		public final MailTemplate createDraftReply(MailFilter2 filter, MailLocation location, String uidValidity) {
			String seiteKey = location.getKey();
			String seiteLabel = location.getLabel();
			String empfaenger = filter.getSender().zuFormat();
			String betreff = MailFormatter.INSTANCE.prefixSubject(filter.getSubject(), "Re:");

			MailReference reference = new MailReference("antworten", location.getTerminal().getPfad(), filter.getUid(), false, uidValidity);
			return new MailTemplate(seiteKey, seiteLabel, empfaenger, null, null, betreff, null, reference, null, null, null, null, null, 8024, null);
		}

		/**
		 * To, CC and BCC are re-joined from the message, subject and text are taken unchanged, and
		 * draftUid is the message uid, which the "entwurf" reference also carries. Mask 7680
		 * generates clientId, attachments and identifier and nulls outboxId, so each reopening
		 * gets a new clientId.
		 */
		public final MailTemplate createDraft(MailMessage message, MailLocation location) {
			String mailbox = location.getKey();
			String sender = location.getLabel();
			String to = iz1.r0(message.getTo(), ", ", null, null, 0, null, address -> formatDraftTo((MailAddress) address), 30, null);
			String cc = iz1.r0(message.getCc(), ", ", null, null, 0, null, address -> formatDraftCc((MailAddress) address), 30, null);
			List bccList = message.getBcc();
			Function1 bccFormatter = address -> formatDraftBcc((MailAddress) address);
			String bcc = iz1.r0(bccList, ", ", null, null, 0, null, bccFormatter, 30, null);
			String betreff = message.getSubject();
			String körper = message.getText();
			int draftUid = message.getUid();
			String postfachKey = location.getTerminal().getPfad();
			int uid = message.getUid();
			List attachments = message.getAttachments();
			boolean hasRegularAttachments = false;
			for (Object attachment : attachments) {
				if (!((MailAttachment) attachment).isInline()) {
					hasRegularAttachments = true;
					break;
				}
			}
			String uidValidity = message.getUidValidity();

			MailReference reference = new MailReference("entwurf", postfachKey, uid, hasRegularAttachments, uidValidity);
			return new MailTemplate(mailbox, sender, to, cc, bcc, betreff, körper, reference, Integer.valueOf(draftUid), null, null, null, null, 7680, null);
		}

		public final String randomUuid() {
			String uuid = UUID.randomUUID().toString();
			// Locale.ROOT keeps the upper-casing independent of the device locale.
			return uuid.toUpperCase(Locale.ROOT);
		}
	}
}
