package tj.somon.somontj.ui.listing.adapter
