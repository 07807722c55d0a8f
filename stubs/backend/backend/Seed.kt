// Stand-in for the app's backend (see BackendServer.kt): the small data set the store starts with: categories
// with their attributes, cities with districts, two sellers, a dozen adverts and three surveys. Everything else the app adds.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.Date

object Seed {
    private const val DATA = """
{
 "categories": [
  {"id": 1, "name": "Transport", "slug": "transport", "children": [
    {"id": 11, "name": "Cars", "slug": "cars", "attrs": [
      {"slug": "brand", "name": "Brand", "choices": ["Toyota", "Honda", "Ford", "Kia"]},
      {"slug": "year", "name": "Year"}, {"slug": "mileage", "name": "Mileage", "unit": "km"}]},
    {"id": 12, "name": "Motorcycles", "slug": "motorcycles", "attrs": [{"slug": "year", "name": "Year"}]}]},
  {"id": 2, "name": "Real estate", "slug": "real-estate", "children": [
    {"id": 21, "name": "Apartments for sale", "slug": "apartments-sale", "attrs": [
      {"slug": "rooms", "name": "Rooms", "choices": ["1", "2", "3", "4"], "filter": "choice_range"}, {"slug": "area", "name": "Area", "unit": "m²"},
      {"slug": "map_point", "name": "Place on the map", "geo": true}]},
    {"id": 22, "name": "Apartments for rent", "slug": "apartments-rent", "attrs": [
      {"slug": "rooms", "name": "Rooms", "choices": ["1", "2", "3", "4"]}]}]},
  {"id": 3, "name": "Electronics", "slug": "electronics", "children": [
    {"id": 31, "name": "Phones", "slug": "phones", "attrs": [{"slug": "condition", "name": "Condition", "choices": ["New", "Used"], "filter": "select"}]},
    {"id": 32, "name": "Laptops", "slug": "laptops", "attrs": [{"slug": "condition", "name": "Condition", "choices": ["New", "Used"]},
      {"slug": "screen", "name": "Screen", "choices": ["13", "14", "15", "16"], "unit": "in", "filter": "choice_range"}]}]},
  {"id": 4, "name": "Jobs", "slug": "jobs", "job": true, "children": [
    {"id": 41, "name": "Vacancies", "slug": "vacancies", "job": true}]},
  {"id": 5, "name": "Home and garden", "slug": "home-garden", "children": [
    {"id": 51, "name": "Furniture", "slug": "furniture"}]}
 ],
 "cities": [
  {"id": 1, "name": "Northfield", "slug": "northfield", "lat": 38.56, "lng": 68.78,
   "districts": [{"id": 101, "name": "Old Town", "slug": "old-town", "lat": 38.575, "lng": 68.79},
     {"id": 102, "name": "Riverside", "slug": "riverside", "lat": 38.55, "lng": 68.765}]},
  {"id": 2, "name": "Southport", "slug": "southport", "lat": 40.28, "lng": 69.62,
   "districts": [{"id": 201, "name": "Harbour", "slug": "harbour", "lat": 40.27, "lng": 69.635}]},
  {"id": 3, "name": "Hillview", "slug": "hillview", "lat": 37.83, "lng": 69.0, "districts": []}
 ],
 "users": [
  {"id": 101, "phone": "+10000000001", "name": "Anna", "city": 1},
  {"id": 102, "phone": "+10000000002", "name": "City Motors", "type": "business", "company": "City Motors Ltd", "city": 2}
 ],
 "adverts": [
  {"user": 102, "rubric": 11, "city": 2, "title": "Toyota Corolla 2015", "price": "98000", "start_price": "105000", "attrs": {"brand": "Toyota", "year": "2015", "mileage": "120000"}, "description": "One owner, full service history.", "days": 1, "top": true},
  {"user": 102, "rubric": 11, "city": 2, "title": "Honda Civic 2018", "price": "135000", "attrs": {"brand": "Honda", "year": "2018", "mileage": "60000"}, "description": "Automatic, good condition.", "days": 2},
  {"user": 101, "rubric": 11, "city": 1, "districts": [101], "title": "Ford Focus 2012", "price": "54000", "attrs": {"brand": "Ford", "year": "2012", "mileage": "180000"}, "description": "Winter tyres included.", "days": 5},
  {"user": 101, "rubric": 12, "city": 1, "title": "Yamaha scooter", "price": "9500", "start_price": "11000", "attrs": {"year": "2019"}, "description": "Light and economical.", "days": 3},
  {"user": 101, "rubric": 21, "city": 1, "districts": [102], "title": "2-room apartment near the river", "price": "420000", "attrs": {"rooms": "2", "area": "58"}, "description": "Fifth floor, renovated, balcony.", "days": 4},
  {"user": 102, "rubric": 21, "city": 2, "districts": [201], "title": "3-room apartment by the harbour", "price": "610000", "attrs": {"rooms": "3", "area": "84"}, "description": "Sea view, parking place.", "days": 6},
  {"user": 101, "rubric": 22, "city": 1, "districts": [101], "title": "1-room flat for rent", "price": "2500", "price_description": "per month", "attrs": {"rooms": "1"}, "description": "Furnished, long term only.", "days": 1},
  {"user": 101, "rubric": 31, "city": 1, "title": "Smartphone 128 GB", "price": "3200", "attrs": {"condition": "Used"}, "description": "Screen without scratches, charger included.", "days": 2},
  {"user": 102, "rubric": 32, "city": 3, "title": "Laptop 15 inch", "price": "7800", "attrs": {"condition": "New", "screen": "15"}, "description": "Sealed box, warranty one year.", "days": 7},
  {"user": 102, "rubric": 41, "city": 2, "title": "Car mechanic wanted", "price": "6000", "price_description": "per month", "description": "Full time, experience from two years.", "days": 3},
  {"user": 101, "rubric": 51, "city": 3, "title": "Oak dining table", "price": "1800", "description": "Seats six, solid wood.", "days": 8, "exchange": true},
  {"user": 101, "rubric": 51, "city": 1, "title": "Sofa bed", "price": "2100", "description": "Grey fabric, folds out.", "days": 9}
 ],
 "surveys": {
  "listing": [
   {"name": "How was your search?", "questions": [
     {"id": 1, "name": "found", "input_type": "smiles_radio", "label": "Did you find what you were looking for?"}]},
   {"name": "Tell us more", "questions": [
     {"id": 2, "name": "missing", "input_type": "text_choices", "label": "What was missing?", "choices": [
       {"id": 1, "choice": "More adverts"}, {"id": 2, "choice": "Better filters"}, {"id": 3, "choice": "Lower prices"}]},
     {"id": 3, "name": "comment", "input_type": "text_area", "label": "Comment", "placeholder": "Your comment"}]}
  ],
  "advert": [
   {"name": "Your opinion", "questions": [
     {"id": 21, "name": "useful", "input_type": "numbers_radio", "label": "How useful is this advert page?"}]}
  ],
  "deactivate": [
   {"name": "Help us get better", "questions": [
     {"id": 11, "name": "buyer", "input_type": "radio", "label": "Where did you find the buyer?", "choices": [
       {"id": 1, "choice": "On this site"}, {"id": 2, "choice": "Elsewhere"}, {"id": 3, "choice": "Not sold"}]},
     {"id": 12, "name": "recommend", "input_type": "numbers_radio", "label": "How likely are you to recommend us?"}]}
  ]
 }
}
"""

    /** A 1x1 PNG served for the seeded pictures. */
    private val PIXEL = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    fun fill(store: Store) {
        val root = JsonParser.parseString(DATA).asJsonObject
        store.images[0] = Image(0, PIXEL, "image/png")
        fun addCategory(c: JsonObject, parent: Int?, order: Int, job: Boolean) {
            val isJob = job || c.get("job")?.asBoolean == true
            val attrs = c.getAsJsonArray("attrs")?.map { a ->
                val ao = a.asJsonObject
                Attr(ao["slug"].asString, ao["name"].asString, ao.getAsJsonArray("choices")?.map { it.asString }.orEmpty(), ao["unit"]?.asString,
                    ao["filter"]?.asString, ao["geo"]?.asBoolean ?: false)
            }.orEmpty()
            store.categories += Category(c["id"].asInt, parent, c["name"].asString, c["slug"].asString, order, isJob, attrs)
            c.getAsJsonArray("children")?.forEachIndexed { i, ch -> addCategory(ch.asJsonObject, c["id"].asInt, i, isJob) }
        }
        root.getAsJsonArray("categories").forEachIndexed { i, c -> addCategory(c.asJsonObject, null, i, false) }
        root.getAsJsonArray("cities").forEach { e ->
            val c = e.asJsonObject
            store.cities += City(c["id"].asInt, c["name"].asString, c["slug"].asString, c["lat"].asDouble, c["lng"].asDouble,
                c.getAsJsonArray("districts").map { d -> d.asJsonObject.let { District(it["id"].asInt, it["name"].asString, it["slug"].asString, it["lat"].asDouble, it["lng"].asDouble) } })
        }
        root.getAsJsonObject("surveys").entrySet().forEach { (slug, steps) -> store.surveys[slug] = steps.asJsonArray }
        val now = System.currentTimeMillis()
        root.getAsJsonArray("users").forEach { e ->
            val u = e.asJsonObject
            store.users[u["id"].asInt] = User(u["id"].asInt, u["phone"].asString, u["name"].asString, Date(now - 400L * 86_400_000),
                accountType = u["type"]?.asString ?: "private", companyName = u["company"]?.asString ?: "", city = u["city"]?.asInt)
        }
        root.getAsJsonArray("adverts").forEach { e ->
            val a = e.asJsonObject
            val date = Date(now - a["days"].asLong * 86_400_000)
            val pictures = MutableList(2) { store.addImage(PIXEL, "image/png").id }
            val id = store.nextId()
            store.ads[id] = Ad(id, a["user"].asInt, a["title"].asString, a["description"].asString, a["price"].asString,
                a["rubric"].asInt, a["city"].asInt, a.getAsJsonArray("districts")?.map { it.asInt }.orEmpty(), pictures,
                a.getAsJsonObject("attrs") ?: JsonObject(), date, date, priceDescription = a["price_description"]?.asString ?: "",
                exchange = a["exchange"]?.asBoolean ?: false, startPrice = a["start_price"]?.asString, inTop = a["top"]?.asBoolean ?: false, views = 10 + id % 40)
        }
    }
}
