package tj.somon.somontj.model

/** Which of the user's numbers an advert shows: the contact phone or the WhatsApp number. */
enum class PhoneType {
    PHONE,
    WHATSAPP
}
