/*
 * Holds one new-building listing and copies it into an Android Parcel and back by hand.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the same order. Each
 * list is preceded by its size, and each nullable object is preceded by a 0 or 1 flag, so adding,
 * removing or reordering a field needs the same change on both sides. Nested agents, developer,
 * offers, info, contacts, files and coordinates parcel themselves through their own writeToParcel
 * and CREATOR, while labels go through writeParcelable.
 */
package com.syverix.domain.newbuilding

import android.os.Parcelable
import com.syverix.domain.Label
import com.syverix.domain.SyverixFile
import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingInfo
import com.aldenex.DomainModel

data class NewBuilding(
  val id: Long,
  val slug: String,
  val title: String,
  val price: String,
  val pricePerSquare: String,
  val description: String,
  val images: List<String> = emptyList(),
  val agents: List<NewBuildingAgent> = emptyList(),
  val logo: String,
  val location: String,
  val publishDate: String,
  val developer: Developer,
  val offers: List<NewBuildingOffer> = emptyList(),
  val info: List<NewBuildingInfo> = emptyList(),
  val contacts: NewBuildingContact? = null,
  val files: List<SyverixFile> = emptyList(),
  val offersExtraCount: Int,
  val labels: List<Label> = emptyList(),
  val coordinates: Coordinates? = null,
  val isViewed: Boolean = false,
) : DomainModel {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: android.os.Parcel, flags: Int) = with(dest) {
    writeLong(id)
    writeString(slug)
    writeString(title)
    writeString(price)
    writeString(pricePerSquare)
    writeString(description)
    // Written with writeStringList and read back with createStringArrayList, so an empty image
    // list round-trips as an empty list.
    writeStringList(images)
    // The count goes first so the reader knows how many agent records follow; two agents write 2,
    // then two agent records.
    writeInt(agents.size)
    agents.forEach { it.writeToParcel(dest, flags) }
    writeString(logo)
    writeString(location)
    writeString(publishDate)
    developer.writeToParcel(dest, flags)
    writeInt(offers.size)
    offers.forEach { it.writeToParcel(dest, flags) }
    writeInt(info.size)
    info.forEach { it.writeToParcel(dest, flags) }

    // A 0 marks absent contacts and a 1 means a contact record follows; the reader branches on the
    // same int before reading anything else.
    if (contacts == null) {
      writeInt(0)
    } else {
      writeInt(1)
      contacts.writeToParcel(dest, flags)
    }

    writeInt(files.size)
    files.forEach { it.writeToParcel(dest, flags) }
    writeInt(offersExtraCount)
    writeInt(labels.size)
    // Unlike the other nested objects, labels are written with writeParcelable, which also stores
    // the class name, so the reader must use readParcelable with a class loader.
    labels.forEach { writeParcelable(it, flags) }
    if (coordinates == null) {
      writeInt(0)
    } else {
      writeInt(1)
      coordinates.writeToParcel(dest, flags)
    }
    // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
    writeInt(if (isViewed) 1 else 0)
  }

  companion object {

    /**
     * The placeholder has zero id and extra count, empty strings and lists, and null contacts, but
     * its coordinates are non-null at 0.0, 0.0, 0.0.
     */
    val DEFAULT: NewBuilding = NewBuilding(
      id = 0L,
      slug = "",
      title = "",
      price = "",
      pricePerSquare = "",
      description = "",
      logo = "",
      location = "",
      publishDate = "",
      developer = Developer.DEFAULT,
      offersExtraCount = 0,
      coordinates = Coordinates(0.0, 0.0, 0.0),
      isViewed = false
    )

    @JvmField
    val CREATOR: Parcelable.Creator<NewBuilding> =
      object : Parcelable.Creator<NewBuilding> {
        // Each !! throws if a string or the image list comes back null, which would show that the
        // read order has drifted from the write order.
        override fun createFromParcel(p: android.os.Parcel): NewBuilding = with(p) {
          NewBuilding(
            id = readLong(),
            slug = readString()!!,
            title = readString()!!,
            price = readString()!!,
            pricePerSquare = readString()!!,
            description = readString()!!,
            images = createStringArrayList()!!,
            agents = buildList {
              val agentsCount = readInt()
              repeat(agentsCount) { add(NewBuildingAgent.CREATOR.createFromParcel(p)) }
            },
            logo = readString()!!,
            location = readString()!!,
            publishDate = readString()!!,
            developer = Developer.CREATOR.createFromParcel(p),
            offers = buildList {
              val offersCount = readInt()
              repeat(offersCount) { add(NewBuildingOffer.CREATOR.createFromParcel(p)) }
            },
            info = buildList {
              val infoCount = readInt()
              repeat(infoCount) { add(NewBuildingInfo.CREATOR.createFromParcel(p)) }
            },
            contacts =
              if (readInt() == 0) null
              else NewBuildingContact.CREATOR.createFromParcel(p),
            files = buildList {
              val filesCount = readInt()
              repeat(filesCount) {
                add(
                  SyverixFile.CREATOR.createFromParcel(p)
                )
              }
            },
            offersExtraCount = readInt(),
            labels = buildList {
              val labelsCount = readInt()
              // A null label read here throws; the loader of this class is passed so the Label
              // class can be resolved.
              repeat(labelsCount) { add(readParcelable<Label>(NewBuilding::class.java.classLoader)!!) }
            },
            coordinates =
              if (readInt() == 0) null
              else Coordinates.CREATOR.createFromParcel(p),
            isViewed = readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<NewBuilding?> =
          arrayOfNulls(size)
      }
  }
}
